/*
 * Pages through next-day goods from the repository and keeps every loaded page in one list that
 * the view shows. refresh cancels pending requests, clears the list and reloads page 1. loadMore
 * asks for the next page, whose items are appended. subscribe starts a refresh, and unsubscribe
 * cancels pending requests. The constructor hands this presenter to the view through onSuccess
 * before any load.
 */
package com.dorvolor.rider.modules.clerk.good.manage;

import com.dorvolor.rider.data.NextDayGoodsBean;
import com.dorvolor.rider.modules.clerk.good.repository.GoodsRepositoryImpl;
import com.dorvolor.rider.net.DisposableWrapper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class NextDayGoodsPresenterImpl implements NextDayGoodsPresenter {

    private NextDayGoodsView view;
    private CompositeDisposable disposables;
    private GoodsRepositoryImpl api;

    /**
     * The page number is 1-based; refresh resets it to 1 and loadMore increments it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String keyword;

    /**
     * Holds the items of every loaded page in order; the view is shown this same list instance,
     * and getItem indexes into it.
     */
    private List<NextDayGoodsBean.PageBean.ContentBean> contents = new ArrayList<>();

    public NextDayGoodsPresenterImpl(NextDayGoodsView view, GoodsRepositoryImpl api, String caller) {
        this.view = view;
        this.api = api;
        disposables = new CompositeDisposable();
        view.onSuccess(this);
    }

    /**
     * 搜索下明日预售商品
     */
    private void loadPage() {
        disposables.add(
                api.searchNextDayGoods(
                        keyword,
                        pageNo,
                        pageSize
                )
                        .subscribeWith(new DisposableWrapper<NextDayGoodsBean>() {
                            @Override
                            public void onNext(NextDayGoodsBean bean) {
                                // A non-empty page is appended and the whole list shown again. An
                                // empty or null page shows the empty list only if nothing is
                                // loaded; otherwise it passes null. For example, an empty third
                                // page after two full pages yields null.
                                if (bean.getPage().getContent() != null && bean.getPage().getContent().size() != 0) {
                                    contents.addAll(bean.getPage().getContent());
                                    view.showNextDayGoods(contents);
                                } else {
                                    view.showNextDayGoods(contents.size() == 0 ? contents : null);
                                }
                            }

                            @Override
                            public void onFinish() {
                                // Hides the refresh indicator when the wrapper reports that the
                                // request has finished.
                                view.setRefreshing(false);
                            }
                        })
        );
    }

    @Override
    public void refresh() {
        // Disposing pending requests first stops a late page from an older keyword or page being
        // appended to the new list.
        disposables.clear();
        contents.clear();
        view.setRefreshing(true);
        pageNo = 1;
        contents.clear();
        // Showing the empty list at once removes the old items from the screen before page 1
        // arrives.
        view.showNextDayGoods(contents);
        loadPage();
    }

    @Override
    public void loadMore() {
        // pageNo advances before the request, so if that page fails, the next loadMore asks for
        // the page after it.
        pageNo++;
        loadPage();
    }

    @Override
    public void subscribe() {
        refresh();
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // A new keyword always restarts from page 1 with an empty list.
        refresh();
    }

    public NextDayGoodsBean.PageBean.ContentBean getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the items loaded so far.
        return contents.get(position);
    }
}
