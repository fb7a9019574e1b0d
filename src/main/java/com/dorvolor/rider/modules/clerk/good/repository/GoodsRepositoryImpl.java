/*
 * Turns goods operations into Retrofit requests from RetrofitUtil.getApiService(), and each
 * request is passed through SimpleTransFormer with a class argument. The callback methods register
 * their wrapper on the CompositeDisposable given to the constructor, so disposing that composite
 * cancels the requests still pending. Many calls also add the logged-in store number, read from
 * UserSession at call time, so UserSession must hold user info before those calls run. The last
 * four methods return a Flowable that is not added to the composite, so their callers must dispose
 * it themselves.
 */
package com.dorvolor.rider.modules.clerk.good.repository;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.ArrivalConfirmBean;
import com.dorvolor.rider.data.ArrivalHistoryBean;
import com.dorvolor.rider.data.GoodCategoryBean;
import com.dorvolor.rider.data.GoodsShareErCodeBean;
import com.dorvolor.rider.data.NextDayGoodsBean;
import com.dorvolor.rider.data.SearchGoodList;
import com.dorvolor.rider.data.ShoppingGroupGoodsBean;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Each callback method builds a request, wraps it in a DisposableWrapper, subscribes via
 * observable.subscribeWith, and passes the wrapper to presenter.add. A null result never reaches the callback.
 * The methods that return Flowable leave subscribing to the caller.
 */
public class GoodsRepositoryImpl implements GoodsRepository {

    /**
     * Used only to build the LoadingDialog that some of the wrappers receive.
     */
    private Context activity;
    /**
     * Receives whatever CompositeDisposable the caller supplies; the goods fragment passes its
     * compositeDisposable.
     */
    private CompositeDisposable presenter;

    /**
     * Both references are kept for the repository's lifetime, so the context must stay usable for
     * later LoadingDialog.show calls.
     */
    public GoodsRepositoryImpl(Context activity, CompositeDisposable presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void searchStockList2(String name, Integer status, Integer categoryId, String column, String order, int page, int size, BaseInterfaceObject baseInterfaceObject) {
        // The service takes name and status first, then column and order, and categoryId only
        // after those, so the argument order differs from this method's signature.
        Flowable<SearchGoodList> observable = RetrofitUtil.getApiService().searchStockList(name, status, column, order, categoryId, page, size)
                .compose(new SimpleTransFormer(ArrayList.class));
        // LoadingDialog.show(activity) runs while the wrapper is being built, so the dialog
        // appears before the request is subscribed. Closing it is left to DisposableWrapper.
        DisposableWrapper<SearchGoodList> disposableWrapper = new DisposableWrapper<SearchGoodList>(LoadingDialog.show(activity)) {
            @Override
            public void onNext(SearchGoodList searchGoodList) {
                if (searchGoodList != null)
                    baseInterfaceObject.returnData(searchGoodList);
            }
        };
        // Subscribes first, then passes the wrapper to presenter.add; the same order is kept in
        // every method.
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }

    @Override
    public void editNoArrival2(String productId, BaseInterfaceObject baseInterfaceObject) {
        Flowable<Object> observable = RetrofitUtil.getApiService().editNoArrival(productId)
                .compose(new SimpleTransFormer(ArrayList.class));
        // This wrapper gets no LoadingDialog, unlike the wrapper in searchStockList2.
        DisposableWrapper<Object> disposableWrapper = new DisposableWrapper<Object>() {
            @Override
            public void onNext(Object data) {
                if (data != null)
                    baseInterfaceObject.returnData(data);
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }

    @Override
    public void modifySpec2(String id, String storeNo, int status, BaseInterfaceObject baseInterfaceObject) {
        // Two store numbers reach the service: the session's store number goes first, and the
        // caller's storeNo goes later as a separate argument.
        Flowable<SearchGoodList.ListBean> observable = RetrofitUtil.getApiService().modifySpec(UserSession.getInstance().getUserInfo().getStoreNo(), id, storeNo, status)
                .compose(new SimpleTransFormer(Object.class));
        DisposableWrapper<SearchGoodList.ListBean> disposableWrapper = new DisposableWrapper<SearchGoodList.ListBean>(LoadingDialog.show(activity)) {
            @Override
            public void onNext(SearchGoodList.ListBean data) {
                if (data != null)
                    baseInterfaceObject.returnData(data);
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }

    @Override
    public void getDefaultStockPrice2(String productId, BaseInterfaceObject baseInterfaceObject) {
        Flowable<SearchGoodList.ListBean> observable = RetrofitUtil.getApiService().getDefaultStockPrice(UserSession.getInstance().getUserInfo().getStoreNo(), productId)
                .compose(new SimpleTransFormer(Object.class));
        DisposableWrapper<SearchGoodList.ListBean> disposableWrapper = new DisposableWrapper<SearchGoodList.ListBean>(LoadingDialog.show(activity)) {
            @Override
            public void onNext(SearchGoodList.ListBean data) {
                if (data != null)
                    baseInterfaceObject.returnData(data);
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }

    @Override
    public void modifyStock2(int fun, String storeNo, String productId, BaseInterfaceObject baseInterfaceObject) {
        // Unlike modifySpec2, this call uses only the caller's storeNo and does not add the
        // session store number.
        Flowable<SearchGoodList.ListBean> observable = RetrofitUtil.getApiService().modifyStock(fun, storeNo, productId)
                .compose(new SimpleTransFormer(Object.class));
        DisposableWrapper<SearchGoodList.ListBean> disposableWrapper = new DisposableWrapper<SearchGoodList.ListBean>(LoadingDialog.show(activity)) {
            @Override
            public void onNext(SearchGoodList.ListBean data) {
                if (data != null)
                    baseInterfaceObject.returnData(data);
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }

    @Override
    public void modifyStockBatch2(String productId, String storeNo, BaseInterfaceObject baseInterfaceObject) {
        Flowable<SearchGoodList.ListBean> observable = RetrofitUtil.getApiService().modifyStockBatch(UserSession.getInstance().getUserInfo().getStoreNo(), productId, storeNo)
                .compose(new SimpleTransFormer(SearchGoodList.ListBean.class));
        DisposableWrapper<SearchGoodList.ListBean> disposableWrapper = new DisposableWrapper<SearchGoodList.ListBean>(LoadingDialog.show(activity)) {
            @Override
            public void onNext(SearchGoodList.ListBean data) {
                if (data != null)
                    baseInterfaceObject.returnData(data);
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }

    @Override
    public void modifyStockBatchWithType(String productIds, Integer id, String storeNo, int fun, String productId, BaseInterfaceObject baseInterfaceObject) {
        // Calls a six-argument form of modifyStockBatch, with the session store number inserted
        // fifth, between fun and productId.
        Flowable<SearchGoodList.ListBean> observable = RetrofitUtil.getApiService().modifyStockBatch(productIds, id, storeNo, fun, UserSession.getInstance().getUserInfo().getStoreNo(), productId)
                .compose(new SimpleTransFormer(SearchGoodList.ListBean.class));
        DisposableWrapper<SearchGoodList.ListBean> disposableWrapper = new DisposableWrapper<SearchGoodList.ListBean>(LoadingDialog.show(activity)) {
            @Override
            public void onNext(SearchGoodList.ListBean data) {
                if (data != null)
                    baseInterfaceObject.returnData(data);
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }

    @Override
    public void getGoodCategory2(BaseInterfaceList baseInterfaceList) {
        // Requests the categories with an empty string as the only argument, and delivers the
        // result through the list callback.
        Flowable<List<GoodCategoryBean>> observable = RetrofitUtil.getApiService().getGoodCategory("")
                .compose(new SimpleTransFormer(Object.class));
        DisposableWrapper<List<GoodCategoryBean>> disposableWrapper = new DisposableWrapper<List<GoodCategoryBean>>() {
            @Override
            public void onNext(List<GoodCategoryBean> data) {
                if (data != null)
                    baseInterfaceList.returnData(data);
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }

    @Override
    public void getArrivalConfirm2(String startTime, String endTime, String keyword, int page, int size, BaseInterfaceObject baseInterfaceObject) {
        // The arrival queries pass their time range, paging values and, here, keyword to the
        // service unchanged, with no session data and no LoadingDialog.
        Flowable<ArrivalConfirmBean> observable = RetrofitUtil.getApiService().getArrivalConfirm(startTime, endTime, keyword, page, size)
                .compose(new SimpleTransFormer(ArrayList.class));
        DisposableWrapper<ArrivalConfirmBean> disposableWrapper = new DisposableWrapper<ArrivalConfirmBean>() {
            @Override
            public void onNext(ArrivalConfirmBean data) {
                if (data != null)
                    baseInterfaceObject.returnData(data);
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }

    @Override
    public void getArrivalHistory2(String startTime, String endTime, int page, int size, BaseInterfaceObject baseInterfaceObject) {
        Flowable<ArrivalHistoryBean> observable = RetrofitUtil.getApiService().getArrivalHistory(startTime, endTime, page, size)
                .compose(new SimpleTransFormer(ArrayList.class));
        DisposableWrapper<ArrivalHistoryBean> disposableWrapper = new DisposableWrapper<ArrivalHistoryBean>() {
            @Override
            public void onNext(ArrivalHistoryBean data) {
                if (data != null)
                    baseInterfaceObject.returnData(data);
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }

    @Override
    public void modifyUpOrDown2(String productId, Integer up, BaseInterfaceObject baseInterfaceObject) {
        // Sends productId and up together with the fixed literal "0,1,0", which the next two
        // methods also use, and the session store number.
        Flowable<Object> observable = RetrofitUtil.getApiService().modifyUpOrDown(productId, up, "0,1,0", UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(ArrayList.class));
        DisposableWrapper<Object> disposableWrapper = new DisposableWrapper<Object>() {
            @Override
            public void onNext(Object data) {
                if (data != null)
                    baseInterfaceObject.returnData(data);
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }

    @Override
    public void modifyUpOrDownWithIndex(String productId, Integer up, String storeNo, int fun, Integer specId, BaseInterfaceObject baseInterfaceObject) {
        // Uses a seven-argument form of modifyUpOrDown that adds storeNo, fun and specId before
        // the fixed literal and the session store number.
        Flowable<Object> observable = RetrofitUtil.getApiService().modifyUpOrDown(productId, up, storeNo, fun, specId, "0,1,0", UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(ArrayList.class));
        DisposableWrapper<Object> disposableWrapper = new DisposableWrapper<Object>() {
            @Override
            public void onNext(Object data) {
                if (data != null)
                    baseInterfaceObject.returnData(data);
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }

    @Override
    public void modifyUpOrDownOnly2(String productId, Integer id, String storeNo, BaseInterfaceObject baseInterfaceObject) {
        // The service takes storeNo before id, so the order differs from this method's signature.
        Flowable<Object> observable = RetrofitUtil.getApiService().modifyUpOrDownOnly(productId, storeNo, id, "0,1,0", UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(ArrayList.class));
        DisposableWrapper<Object> disposableWrapper = new DisposableWrapper<Object>() {
            @Override
            public void onNext(Object data) {
                if (data != null)
                    baseInterfaceObject.returnData(data);
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }

    /**
     * Retrofit with RxJava builds the request lazily, so nothing is sent until the caller
     * subscribes. The second service argument is the fixed string "1".
     */
    public Flowable<NextDayGoodsBean> searchNextDayGoods(String keyword, int page, int size) {
        return RetrofitUtil.getApiService().searchNextDayGoodsList(UserSession.getInstance().getUserInfo().getStoreNo(), "1", keyword, page, size)
                .compose(new SimpleTransFormer(NextDayGoodsBean.class));
    }

    /**
     * The session store number goes first and the caller's type second; keyword and paging values
     * follow.
     */
    public Flowable<ShoppingGroupGoodsBean> searchShoppingGroupGoods(String keyword, int type, int page, int size) {
        return RetrofitUtil.getApiService().searchShoppingGroupGoodsList(UserSession.getInstance().getUserInfo().getStoreNo(), type, keyword, page, size)
                .compose(new SimpleTransFormer(ShoppingGroupGoodsBean.class));
    }

    public Flowable<GoodsShareErCodeBean> getProductShareCode(String piicsUrl, String storeNo, int id) {
        // Sends both the caller's storeNo and the session store number, along with the image URL
        // and id.
        return RetrofitUtil.getApiService().getProductDetailCode(piicsUrl, UserSession.getInstance().getUserInfo().getStoreNo(), storeNo, id)
                .compose(new SimpleTransFormer(GoodsShareErCodeBean.class));
    }

    public Flowable<Boolean> checkProductSaleOut(int id, String accessToken, String storeNo) {
        // Sends the caller's accessToken and also the session's access token, so the request needs
        // both values.
        return RetrofitUtil.getApiService().checkProductIsSaleOut(id, accessToken, storeNo, UserSession.getInstance().getUserInfo().getAccessToken())
                .compose(new SimpleTransFormer(Boolean.class));
    }
}
