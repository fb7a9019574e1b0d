package com.dorvolor.rider.modules.clerk.printer.presenter;

import android.content.Context;

import com.dorvolor.rider.data.PrinterBean;
import com.dorvolor.rider.modules.clerk.printer.callback.PrinterCallback;
import com.dorvolor.rider.modules.clerk.printer.model.PrinterModel;
import com.dorvolor.rider.modules.clerk.printer.model.PrinterModelImpl;
import com.dorvolor.rider.net.BaseInterfaceObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Joins the printer screen to PrinterModelImpl: loadPrinter asks the model for the store's
 * printer, and the callback casts the result and gives it to the view. The model and the view are
 * both set once in the constructor.
 */
public class PrinterPresenterImpl implements PrinterPresenter {

    private PrinterModel model;
    private PrinterCallback view;

    /**
     * The parameter order is callback, then context, then composite, and the context and composite
     * are passed on only to the model.
     */
    public PrinterPresenterImpl(PrinterCallback printerCallback, Context context, CompositeDisposable basePresenter) {
        model = new PrinterModelImpl(context, basePresenter);
        this.view = printerCallback;
    }

    @Override
    public void loadPrinter() {
        model.fetchPrinter(new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                // The model only forwards non-null beans, so onPrinted receives a PrinterBean from
                // here.
                PrinterBean bean = (PrinterBean) o;
                view.onPrinted(bean);
            }
        });
    }
}
