package com.dorvolor.rider.modules.clerk.printer.model;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.PrinterBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import d.a.d_2;
import d.a.p.a_2;
import d.a.p.b_2;

public class PrinterModelImpl implements PrinterModel {

    private a_2 disposables;
    private Context context;

    public PrinterModelImpl(Context context, a_2 basePresenter) {
        this.context = context;
        disposables = basePresenter;
    }

    @Override
    public void fetchPrinter(final BaseInterfaceObject listener) {
        // The store number comes from the logged-in user's session.
        d_2 request = RetrofitUtil.getApiService().getPrinterInfo(UserSession.getInstance().getUserInfo().getStoreNo())
                .a(new SimpleTransFormer(PrinterBean.class));
        DisposableWrapper observer = new DisposableWrapper<PrinterBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(PrinterBean bean) {
                // A null bean never reaches the listener, so the caller gets no call at all.
                if (bean != null) {
                    listener.returnData(bean);
                }
            }
        };
        request.c(observer);
        // Adding the observer to the passed container lets its owner dispose the request.
        disposables.c((b_2) observer);
    }
}
