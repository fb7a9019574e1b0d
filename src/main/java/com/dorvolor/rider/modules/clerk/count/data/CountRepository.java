/*
 * Runs the three statistics requests against the API for the signed-in user's store and passes
 * each non-null result to the caller's callback. Every method follows the same path. It builds a
 * Flowable from the API service using the store number from UserSession, then passes it through
 * SimpleTransFormer with the expected result class. It then subscribes a DisposableWrapper that
 * opens a loading dialog on context. Each subscription goes into the shared CompositeDisposable,
 * so whoever owns it can cancel all pending requests at once.
 */
package com.dorvolor.rider.modules.clerk.count.data;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.GoodsCountBean;
import com.dorvolor.rider.data.TotalRefundBean;
import com.dorvolor.rider.data.TransactionCountBean;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class CountRepository implements CountRequester {

    private Context context;
    /**
     * Owned by the caller; the repository only adds to it.
     */
    private CompositeDisposable callback;


    public CountRepository(Context context, CompositeDisposable callback) {
        this.context = context;
        this.callback = callback;
    }


    @Override
    public void getSalesCount2(Integer type, String startDate, String endDate, BaseInterfaceObject baseInterfaceRequester) {
        // The store number is read from the session at call time, not stored in the repository.
        Flowable obs =
                RetrofitUtil.getApiService()
                        .getSalesCount(UserSession.getInstance().getUserInfo().getStoreNo(), type, startDate, endDate)
                        .compose(new SimpleTransFormer(Object.class));

        // The loading dialog is shown while the wrapper is built, before the request is
        // subscribed.
        DisposableWrapper<TransactionCountBean> wrapper = new
                DisposableWrapper<TransactionCountBean>(com.dorvolor.rider.net.LoadingDialog.show(context
                )) {
                    @Override
                    public void onNext(TransactionCountBean value) {
                        // Null values are dropped, so the callback is not called at all for a null
                        // result.
                        if (value != null) {
                            baseInterfaceRequester.returnData(value);
                        }
                    }
                };
        obs.subscribeWith(wrapper);
        // Added to the shared set so that disposing it cancels this request.
        callback.add(wrapper);
    }

    @Override
    public void getGoodsCount2(String bgentNo, BaseInterfaceList baseInterfaceRequester) {
        // Unlike the other two requests, the result is converted as an ArrayList and delivered
        // through the list callback.
        Flowable obs = RetrofitUtil.getApiService()
                .getGoodsCount(UserSession.getInstance().getUserInfo().getStoreNo(), bgentNo)
                .compose(new SimpleTransFormer(ArrayList.class));

        DisposableWrapper<List<GoodsCountBean>> wrapper = new
                DisposableWrapper<List<GoodsCountBean>>(com.dorvolor.rider.net.LoadingDialog.show(context
                )) {
                    @Override
                    public void onNext(List<GoodsCountBean> value) {
                        if (value != null) {
                            baseInterfaceRequester.returnData(value);
                        }
                    }
                };
        obs.subscribeWith(wrapper);
        callback.add(wrapper);
    }


    @Override
    public void getTotalRefundCount2(String agentNo, BaseInterfaceObject baseInterfaceRequester) {
        Flowable obs =
                RetrofitUtil.getApiService()
                        .getTotalRefundCount(UserSession.getInstance().getUserInfo().getStoreNo(),
                                agentNo
                        )
                        .compose(new SimpleTransFormer(Object.class));

        DisposableWrapper<TotalRefundBean> wrapper = new
                DisposableWrapper<TotalRefundBean>(com.dorvolor.rider.net.LoadingDialog.show(context
                )) {
                    @Override
                    public void onNext(TotalRefundBean value) {
                        if (value != null) {
                            baseInterfaceRequester.returnData(value);
                        }
                    }
                };
        obs.subscribeWith(wrapper);
        callback.add(wrapper);
    }
}
