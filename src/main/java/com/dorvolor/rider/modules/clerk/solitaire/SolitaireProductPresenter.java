/*
 * Pages through the products of one solitaire activity, optionally filtered by a keyword, and
 * keeps every loaded page in one list that the view reads. refresh cancels pending requests, goes
 * back to page 1, shows the empty list and fetches; loadMore fetches the next page into the same
 * list. getItem reads from that list, so a position indexes everything loaded so far.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import com.dorvolor.rider.data.SolitaireProductDataListBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApi;
import com.dorvolor.rider.net.DisposableWrapper;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SolitaireProductPresenter implements SolitaireProductPresenterContract {

    private SolitaireProductView view;
    private SolitaireApi model;
    private CompositeDisposable disposables;

    /**
     * Backing list for getItem; a position outside it throws IndexOutOfBoundsException, for
     * example position 20 when one page of 20 is loaded.
     */
    private List<SolitaireProductDataListBean.ContentBean> items;
    private int pageIndex = 1;
    private int pageSize = 20;
    private String keyword = null;
    private int solitaireId;

    public SolitaireProductPresenter(SolitaireProductView view, SolitaireApi model,
                                     int solitaireId) {
        this.model = model;
        this.view = view;
        this.solitaireId = solitaireId;
        this.disposables = new CompositeDisposable();

        view.onSuccess(this);

        items = new ArrayList<>();
    }

    @Override
    public void refresh() {
        // Cancelling first stops a slow response for an earlier page or keyword from landing in
        // the cleared list.
        disposables.clear();
        pageIndex = 1;
        items.clear();
        // The refreshing flag is set before the fetch starts, and the onFinish callback in
        // loadProducts clears it.
        view.setRefreshing(true);
        view.showProducts(items);
        loadProducts();
    }

    @Override
    public void loadMore() {
        // The page number is raised before the request, so with page 1 loaded, loadMore asks for
        // page 2.
        pageIndex++;
        loadProducts();
    }

    public void loadProducts() {
        Flowable<SolitaireProductDataListBean> observable =
                model.getProductDataList2(solitaireId, keyword, pageIndex, pageSize);
        DisposableWrapper<SolitaireProductDataListBean> observer = new DisposableWrapper<SolitaireProductDataListBean>() {
            @Override
            public void onNext(SolitaireProductDataListBean data) {
                // A null or empty content list counts as an empty page; for example, with 20 items
                // already loaded it leads to showProducts(null).
                if (data.getContent() != null && data.getContent().size() != 0) {
                    items.addAll(data.getContent());
                    view.showProducts(items);
                } else {
                    // empty page: pass the empty list if nothing is loaded yet, otherwise null
                    view.showProducts(items.size() == 0 ? items : null);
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
    public SolitaireProductDataListBean.ContentBean getItem(int position) {
        return items.get(position);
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
