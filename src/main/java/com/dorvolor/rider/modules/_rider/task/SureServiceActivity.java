package com.dorvolor.rider.modules._rider.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.modules._rider.task.presenter.TaskActions;
import com.dorvolor.rider.modules._rider.task.presenter.TaskPresenter;
import com.dorvolor.rider.modules._rider.task.view.TaskLoadMoreListener;
import com.dorvolor.rider.utils.LocationHelper;
import com.dorvolor.rider.view.ConfirmDialog2;

/**
 * 确认送达: shows the buyer from the extras "name", "phone", "address" and "orderNo", takes one
 * location fix and confirms the delivery with the code and remark typed in. Success returns an
 * Intent to request 101, so the sending list reloads.
 */
public class SureServiceActivity extends BaseActivity implements TaskLoadMoreListener, AMapLocationListener {

    private EditText edCode;
    private EditText edRemark;
    private TextView tvSubmit;

    private TaskActions presenter;
    private ConfirmDialog2 confirmDialog;
    private String orderNo;
    /**
     * 0 until the first fix arrives; the delivery is confirmed with whatever is held then.
     */
    private double latitude;
    private double longitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_service;
    }

    @Override
    protected String getTitleText() {
        return "确认送达";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("orderNo");
        confirmDialog = new ConfirmDialog2(this);
        presenter = new TaskPresenter(this, this, loadingHelper);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_phone)).setText(getIntent().getStringExtra("phone"));
        ((TextView) findViewById(R.id.tv_address)).setText(getIntent().getStringExtra("address"));
        ((TextView) findViewById(R.id.tv_order)).setText(orderNo);
        edCode = findViewById(R.id.ed_code);
        edRemark = findViewById(R.id.ed_remark);
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.display(tvSubmit, "确认订单已送达吗?", new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        // No delivery photo is taken here, so the picture list is sent empty. The
                        // client sends the first coordinate as lat, as takeTask's callers pass it.
                        presenter.confirmDelivery(orderNo, edCode.getText().toString(), latitude, longitude,
                                "", edRemark.getText().toString());
                    }
                });
            }
        });
        LocationHelper.startLocation(this, this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        latitude = aMapLocation.getLatitude();
        longitude = aMapLocation.getLongitude();
    }

    /**
     * The presenter reports a confirmed delivery here.
     */
    @Override
    public void onLoadMore() {
        setResult(Activity.RESULT_OK, new Intent().putExtra("orderNo", orderNo));
        ActivityStack.getInstance().finishActivity(this);
    }
}
