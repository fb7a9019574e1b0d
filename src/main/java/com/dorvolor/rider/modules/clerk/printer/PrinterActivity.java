/*
 * Shows the store's bound printer on one screen. initData creates a PrinterPresenterImpl, initView
 * asks it to load the printer, and the presenter reports back through onPrinted, which fills in
 * the bind status, connection state, name and serial code.
 */
package com.dorvolor.rider.modules.clerk.printer;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.PrinterBean;
import com.dorvolor.rider.modules.clerk.printer.callback.PrinterCallback;
import com.dorvolor.rider.modules.clerk.printer.presenter.PrinterPresenter;
import com.dorvolor.rider.modules.clerk.printer.presenter.PrinterPresenterImpl;

public class PrinterActivity extends BaseActivity implements PrinterCallback {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_bind_status)
    ImageView ivBindStatus;
    @BindView(R.id.tv_bind_status)
    TextView tvBindStatus;
    @BindView(R.id.tv_printer_status)
    TextView tvPrinterStatus;
    @BindView(R.id.tv_printer_brand)
    TextView tvPrinterBrand;
    @BindView(R.id.tv_printer_code)
    TextView tvPrinterCode;
    private PrinterPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_printer;
    }

    @Override
    protected String getTitleText() {
        return "打印机";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The activity is passed as both the PrinterCallback and the Context, and loadingHelper is
        // the composite the request is added to.
        presenter = new PrinterPresenterImpl(this, this, loadingHelper);
    }

    @Override
    protected void initView() {
        // This relies on initData having already set presenter.
        presenter.loadPrinter();
    }

    @Override
    public void onPrinted(PrinterBean printerBean) {
        // A null bean or an empty printer name leaves the views exactly as the layout defines
        // them.
        if (printerBean != null && !TextUtils.isEmpty(printerBean.getPrinterName())) {
            ivBindStatus.setImageResource(R.drawable.yiyou);
            tvBindStatus.setText("已绑定打印机");
            // An isBreak value of 0 shows the connected label, and any other value shows the
            // disconnected one.
            tvPrinterStatus.setText(printerBean.getIsBreak() == 0 ? "已连接" : "已断开");
            tvPrinterBrand.setText(printerBean.getPrinterName());
            tvPrinterCode.setText(printerBean.getPSn());
        }
    }
}
