/*
 * Drives a paged list of orders for one solitaire activity, together with that activity's action
 * count, both fetched from SolitaireApi as Flowables. refresh goes back to page 1, empties the
 * shared items list, shows it empty and starts both requests; loadMore moves to the next page and
 * fetches only orders. Each response appends to items and passes the whole list to the view, so
 * the view sees everything loaded so far rather than one page. Every subscription goes into one
 * CompositeDisposable, which refresh and unsubscribe clear so that pending responses are dropped.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.data.SolitaireActionCountBean;
import com.dorvolor.rider.data.SolitaireOrderDataBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApi;
import com.dorvolor.rider.net.DisposableWrapper;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SolitaireActionPresenter implements SolitaireActionPresenterContract {

    private SolitaireActionView2 view;
    private SolitaireApi model;
    private CompositeDisposable disposables;

    /**
     * Holds every loaded page in the order requested; the same list instance is handed to the view
     * on each update.
     */
    private List<SolitaireOrderDataBean.ContentBean> items;
    /**
     * 1-based page number sent with the next request; refresh resets it and loadMore advances it
     * before fetching.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Search filter sent with the orders request; it stays null until setKeyword is called.
     */
    private String keyword = null;
    private int solitaireId;

    public SolitaireActionPresenter(SolitaireActionView2 actionView, SolitaireApi model,
                                    int solitaireId) {
        this.model = model;
        this.view = actionView;
        this.solitaireId = solitaireId;
        this.disposables = new CompositeDisposable();

        // Hands this presenter to the view before any data is requested.
        view.onSuccess(this);
        items = new ArrayList<>();
    }

    @Override
    public void refresh() {
        // Clearing first cancels in-flight requests, so a late response for the old page or
        // keyword cannot be appended to the reset list.
        disposables.clear();
        pageIndex = 1;
        items.clear();
        view.showOrders(items);
        view.setRefreshing(true);
        loadActions();
        loadActionCount();
    }

    @Override
    public void loadMore() {
        // Example: after a refresh has loaded page 1, loadMore requests page 2 with the same
        // keyword and size 20; the action count is not reloaded.
        pageIndex++;
        loadActions();
    }

    public void loadActionCount() {
        Flowable<SolitaireActionCountBean> observable = model.getSolitaireActionCount(solitaireId);
        DisposableWrapper<SolitaireActionCountBean> observer = new DisposableWrapper<SolitaireActionCountBean>() {
            @Override
            public void onNext(SolitaireActionCountBean actionCountBean) {
                view.showActionCount(actionCountBean);
            }

            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }
        };
        observable.subscribeWith(observer);
        // Tracking the observer here is what lets refresh and unsubscribe cancel it.
        disposables.add((Disposable) observer);
    }

    public void loadActions() {
        Flowable<SolitaireOrderDataBean> observable =
                model.getSolitaireActionData(solitaireId, keyword, pageIndex, pageSize);
        DisposableWrapper<SolitaireOrderDataBean> observer = new DisposableWrapper<SolitaireOrderDataBean>() {
            @Override
            public void onNext(SolitaireOrderDataBean solitaireOrderDataBean) {
                // Example: two full pages leave 40 entries, and a third, empty page then reaches
                // the view as null.
                if (solitaireOrderDataBean.getContent() != null &&
                        solitaireOrderDataBean.getContent().size() != 0) {
                    items.addAll(solitaireOrderDataBean.getContent());
                    view.showOrders(items);
                } else {
                    // empty page: pass the empty list if nothing is loaded yet, otherwise null
                    view.showOrders(items.size() == 0 ? items : null);
                }
            }

            @Override
            public void onFinish() {
                view.setRefreshing(false);
            }
        };
        observable.subscribeWith(observer);
        disposables.add((Disposable) observer);
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    @Override
    public void subscribe() {
        refresh();
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }
}
