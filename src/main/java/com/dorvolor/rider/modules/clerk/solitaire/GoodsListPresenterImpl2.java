package com.dorvolor.rider.modules.clerk.solitaire;

import android.text.TextUtils;

import com.dorvolor.rider.data.SolitaireGoodsBean;
import com.dorvolor.rider.modules.clerk.api.SolitaireApi;
import com.dorvolor.rider.net.DisposableWrapper;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for a paged goods list. Pages build up in goodsList and the whole list is re-sent to
 * the view after each page. A goodsType of "lib" queries the goods library; any other value
 * queries base goods.
 */
public class GoodsListPresenterImpl2 implements SolitaireGoodsView {
    private SolitaireGoodsListView view;
    /**
     * Pages are 1-based. refresh resets to 1 and loadMore adds one. With pageSize 20, page 3
     * asks for items 41 to 60.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private SolitaireApi api;
    private CompositeDisposable disposables;
    private String keyword;
    private List<SolitaireGoodsBean.ContentBean> goodsList;
    private String goodsType;

    public GoodsListPresenterImpl2(SolitaireGoodsListView view, SolitaireApi liveApi, String type) {
        this.api = liveApi;
        this.view = view;
        this.goodsType = type;
        // onSuccess runs before disposables and goodsList are assigned, so the view must not
        // call back into the presenter from inside onSuccess.
        view.onSuccess(this);
        disposables = new CompositeDisposable();
        goodsList = new ArrayList<>();
    }


    /**
     * Restarts from page 1. The cleared list is pushed to the view before the request, so old rows
     * are gone while the first page loads.
     */
    @Override
    public void refresh() {
        disposables.clear();
        view.setRefreshing(true);
        pageNum = 1;
        goodsList.clear();
        view.showGoods(goodsList);
        loadGoods();
    }

    /**
     * Requests the next page and appends it to the rows already loaded.
     */
    @Override
    public void loadMore() {
        pageNum++;
        loadGoods();
    }

    /**
     * Both branches handle responses the same way and differ only in the endpoint. Each observer
     * is registered in disposables, which unsubscribe acts on.
     */
    public void loadGoods() {
        if (TextUtils.equals(goodsType, "lib")) {
            Flowable<SolitaireGoodsBean> goods = api.getAddGoodsLibrary2(keyword, pageNum, pageSize);
            DisposableWrapper<SolitaireGoodsBean> observer = new DisposableWrapper<SolitaireGoodsBean>() {
                @Override
                public void onNext(SolitaireGoodsBean goodsBean) {
                    // A non-empty page is appended, and the full list collected so far is shown.
                    if (goodsBean.getContent() != null && goodsBean.getContent().size() != 0) {
                        goodsList.addAll(goodsBean.getContent());
                        view.showGoods(goodsList);
                    } else {
                        // An empty or null page sends the empty list only when nothing has loaded
                        // yet, and null otherwise. This lets the view tell an empty first page
                        // from a later page with nothing more.
                        view.showGoods(goodsList.size() == 0 ? goodsList : null);
                    }
                }

                @Override
                public void onFinish() {
                    // Ends the refresh indicator that refresh or subscribe turned on.
                    view.setRefreshing(false);
                }
            };
            goods.subscribeWith(observer);
            disposables.add(observer);
        } else {
            // "base", "baseRe" and every other non-"lib" type end up here.
            Flowable<SolitaireGoodsBean> goods = api.getAddBaseGoods2(keyword, pageNum, pageSize);
            DisposableWrapper<SolitaireGoodsBean> observer = new DisposableWrapper<SolitaireGoodsBean>() {
                @Override
                public void onNext(SolitaireGoodsBean goodsBean) {
                    if (goodsBean.getContent() != null && goodsBean.getContent().size() != 0) {
                        goodsList.addAll(goodsBean.getContent());
                        view.showGoods(goodsList);
                    } else {
                        view.showGoods(goodsList.size() == 0 ? goodsList : null);
                    }
                }

                @Override
                public void onFinish() {
                    view.setRefreshing(false);
                }
            };
            goods.subscribeWith(observer);
            disposables.add(observer);
        }
    }

    /**
     * Uses pageTitle as the search keyword, which may be null, and reloads from page 1. Any type
     * other than "lib" becomes "baseRe", so later subscribe calls always reload.
     */
    @Override
    public void showMessage(String pageTitle) {
        if (!TextUtils.equals(this.keyword, pageTitle)) {
            this.keyword = pageTitle;
        }
        if (!TextUtils.equals(goodsType, "lib")) {  //非 lib 类型时改为 baseRe 搜索
            goodsType = "baseRe";
        }
        refresh();
    }

    /**
     * position must be in range of goodsList, or get throws. This includes the moment right after
     * a reload has cleared the list.
     */
    @Override
    public SolitaireGoodsBean.ContentBean getGoods(int position) {
        return goodsList.get(position);
    }

    /**
     * Only the exact type "base" reuses the loaded list. After showMessage the type is never
     * "base" again.
     */
    @Override
    public void subscribe() {
        //非 base 类型重新加载，base 类型直接展示已有列表
        if (!TextUtils.equals(goodsType, "base")) {
            view.setRefreshing(true);
            refresh();
        } else {
            view.showGoods(goodsList);
        }
    }

    /**
     * Acts on every observer that loadGoods registered in disposables.
     */
    @Override
    public void unsubscribe() {
        disposables.clear();
    }
}
