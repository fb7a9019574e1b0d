/*
 * Pages through group-buy goods filtered by keyword and activity type, keeping every loaded page
 * in one list that the view shows. refresh cancels pending requests, clears the list and reloads
 * page 1, and loadMore appends the next page. Changing the keyword or activity type triggers a
 * refresh. joinGroup checks one loaded item with the repository and reports the Boolean result to
 * the view together with that item.
 */
package com.dorvolor.rider.modules.clerk.good.manage;

import com.dorvolor.rider.data.ShoppingGroupGoodsBean;
import com.dorvolor.rider.modules.clerk.good.repository.GoodsRepositoryImpl;
import com.dorvolor.rider.net.DisposableWrapper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class ShoppingGroupGoodsPresenterImpl implements ShoppingGroupGoodsPresenter {
    private ShoppingGroupGoodsView view;
    private CompositeDisposable disposables;
    private GoodsRepositoryImpl api;

    private int pageNo = 1;
    private int pageSize = 20;
    private String keyword;
    /**
     * Starts at 1 and is sent with every page request and every sold-out check; setActivityType
     * changes it and reloads.
     */
    private int activityType = 1;

    public int getActivityType() {
        return activityType;
    }

    /**
     * Items of every loaded page under the current keyword and activity type; joinGroup indexes
     * into this list.
     */
    private List<ShoppingGroupGoodsBean.PageBean.ContentBean> contents = new ArrayList<>();

    public ShoppingGroupGoodsPresenterImpl(ShoppingGroupGoodsView view, GoodsRepositoryImpl api, String caller) {
        this.view = view;
        this.api = api;
        disposables = new CompositeDisposable();
        view.onSuccess(this);
    }

    /**
     * 搜索拼团商品
     */
    private void loadPage() {
        disposables.add(
                api.searchShoppingGroupGoods(
                        keyword,
                        activityType,
                        pageNo,
                        pageSize
                )
                        .subscribeWith(new DisposableWrapper<ShoppingGroupGoodsBean>() {
                            @Override
                            public void onNext(ShoppingGroupGoodsBean bean) {
                                // Same merge as the next-day list: a non-empty page is appended,
                                // and an empty or null page yields the empty list only when
                                // nothing is loaded, otherwise null.
                                if (bean.getPage().getContent() != null && bean.getPage().getContent().size() != 0) {
                                    contents.addAll(bean.getPage().getContent());
                                    view.showGroupGoods(contents);
                                } else {
                                    view.showGroupGoods(contents.size() == 0 ? contents : null);
                                }
                            }

                            @Override
                            public void onFinish() {
                                view.setRefreshing(false);
                            }
                        })
        );
    }

    @Override
    public void refresh() {
        // Clearing the disposables cancels any pending page or sold-out check, so a reply for the
        // old filters cannot reach the new list.
        disposables.clear();
        contents.clear();
        view.setRefreshing(true);
        pageNo = 1;
        contents.clear();
        view.showGroupGoods(contents);
        loadPage();
    }

    @Override
    public void loadMore() {
        // The page number moves forward before the request, even if that request later fails.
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
        refresh();
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
        // A different activity type means a different result set, so the list restarts from page
        // 1.
        refresh();
    }

    /**
     * 检查该商品是否已售罄
     */
    public void joinGroup(int index) {
        // The item is read before the request and captured as final, so the view gets the same
        // object even if the list is cleared or reloaded meanwhile; an index outside the loaded
        // items throws IndexOutOfBoundsException.
        final ShoppingGroupGoodsBean.PageBean.ContentBean item = contents.get(index);
        disposables.add(
                api.checkProductSaleOut(
                        activityType,
                        String.valueOf(item.getActivityId()),
                        item.getProductNo())
                        .subscribeWith(new DisposableWrapper<Boolean>() {
                            @Override
                            public void onNext(Boolean result) {
                                // The repository's Boolean is passed along with the checked item;
                                // a null result would fail when it is unboxed to the view's
                                // boolean parameter.
                                view.showJoinResult(result, item);
                            }

                            @Override
                            public void onFinish() {
                                // Also clears the refresh indicator, although joinGroup itself
                                // never turns it on.
                                view.setRefreshing(false);
                            }
                        })
        );
    }

}
