/*
 * Requests the printer record for the logged-in user's store and passes it to the listener. A
 * loading dialog goes with the request, and the subscriber is added to the shared
 * CompositeDisposable so its owner can cancel it.
 */
package com.dorvolor.rider.modules.clerk.printer.model;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.PrinterBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PrinterModelImpl implements PrinterModel {

    private CompositeDisposable disposables;
    private Context context;

    public PrinterModelImpl(Context context, CompositeDisposable basePresenter) {
        this.context = context;
        disposables = basePresenter;
    }

    @Override
    public void fetchPrinter(final BaseInterfaceObject listener) {
        // The store number comes from the current session, and SimpleTransFormer turns the
        // response into PrinterBean.
        Flowable request = RetrofitUtil.getApiService().getPrinterInfo(UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(PrinterBean.class));
        // LoadingDialog.show runs when fetchPrinter is called, before the request is subscribed.
        DisposableWrapper observer = new DisposableWrapper<PrinterBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(PrinterBean bean) {
                // A null bean never reaches the listener, so callers only ever receive a non-null
                // PrinterBean.
                if (bean != null) {
                    listener.returnData(bean);
                }
            }
        };
        request.subscribeWith(observer);
        // Adding the observer to the shared composite lets the owner dispose of this request along
        // with its others.
        disposables.add((Disposable) observer);
    }
}
