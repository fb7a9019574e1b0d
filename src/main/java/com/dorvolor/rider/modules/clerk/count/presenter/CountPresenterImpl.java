/*
 * Loads count statistics through a CountRepository and forwards each result to a view callback.
 * Each constructor builds its own repository from the given context and CompositeDisposable and
 * stores exactly one view, leaving the other two view fields null. Each loader passes an anonymous
 * callback to the repository, and that callback casts or forwards the delivered data to the stored
 * view. A caller may therefore use only the loader that matches the view it passed in.
 */
package com.dorvolor.rider.modules.clerk.count.presenter;

import android.content.Context;

import com.dorvolor.rider.data.TotalRefundBean;
import com.dorvolor.rider.data.TransactionCountBean;
import com.dorvolor.rider.modules.clerk.count.data.CountRepository;
import com.dorvolor.rider.modules.clerk.count.data.CountRequester;
import com.dorvolor.rider.modules.clerk.count.view.GoodsCountView;
import com.dorvolor.rider.modules.clerk.count.view.TotalRefundView;
import com.dorvolor.rider.modules.clerk.count.view.TransactionCountView;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class CountPresenterImpl implements CountPresenter {


    /**
     * The single repository that all three loads go through; it receives the same
     * CompositeDisposable the caller passed in.
     */
    private CountRequester countModel;
    private GoodsCountView goodsView;
    private TransactionCountView transactionView;
    private TotalRefundView refundView;

    /**
     * Binds a goods view only, so loadGoodsCount is the only loader usable on this instance.
     */
    public CountPresenterImpl(GoodsCountView view, Context context, CompositeDisposable presenter) {
        countModel = new CountRepository(context, presenter);
        goodsView = view;
    }

    public CountPresenterImpl(TotalRefundView view, Context context, CompositeDisposable presenter) {
        countModel = new CountRepository(context, presenter);
        refundView = view;
    }

    public CountPresenterImpl(TransactionCountView view, Context context, CompositeDisposable presenter) {
        countModel = new CountRepository(context, presenter);
        transactionView = view;
    }

    @Override
    public void loadGoodsCount(String date) {
        // The raw list from the callback goes to the view without a check; the view treats its
        // items as GoodsCountBean.
        countModel.getGoodsCount2(date, new BaseInterfaceList() {
            @Override
            public void returnData(List data) {
                goodsView.onGoodsCountLoaded(data);
            }
        });

    }


    @Override
    public void loadTotalRefund(String date) {
        countModel.getTotalRefundCount2(date, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // The callback delivers a plain Object, so data of any other type fails with a
                // ClassCastException at this cast.
                TotalRefundBean bean = (TotalRefundBean) data;
                refundView.onTotalRefundLoaded(bean);
            }
        });

    }

    @Override
    public void loadTransactionCount(Integer type, String startDate, String endDate) {
        // The first argument is forwarded unchanged as the type, together with the start and end
        // dates of the range.
        countModel.getSalesCount2(type, startDate, endDate, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                TransactionCountBean bean = (TransactionCountBean) data;

                transactionView.onTransactionCountLoaded(bean);
            }


        });

    }
}
