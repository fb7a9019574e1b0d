/*
 * Shows one rider's task counts and map position to a rider leader. initData creates the MapView,
 * the RiderManagePresenter and the map camera. initView then asks the presenter for the rider
 * given by the id extra, with tabIndex choosing today (1) or history (0). The result arrives in
 * onRiderSelected, which fills the counters and reads name and phone from the intent; when a
 * latitude is present it also drops a marker and centers the map. The Today and History buttons
 * change tabIndex, restyle themselves and call initView again to reload.
 */
package com.dorvolor.rider.modules._rider_leader._rider;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.RiderManagerBean;
import com.dorvolor.rider.modules.clerk._rider.contract.RiderSelectListener;
import com.dorvolor.rider.modules.clerk._rider.presenter.RiderManagePresenter;
import com.dorvolor.rider.modules.clerk._rider.presenter.RiderManagePresenterImpl;

public class RiderLeaderRiderDetailsActivity extends BaseActivity implements RiderSelectListener {

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivRiderPic)
    ImageView ivRiderPic;
    @BindView(R.id.tvRiderName)
    TextView tvRiderName;
    @BindView(R.id.tvRiderPhone)
    TextView tvRiderPhone;
    @BindView(R.id.tvWaitTake)
    TextView tvWaitTake;
    @BindView(R.id.tvSendedTask)
    TextView tvSendedTask;
    @BindView(R.id.tvCompletedTask)
    TextView tvCompletedTask;
    @BindView(R.id.tvCancelTask)
    TextView tvCancelTask;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.btToday)
    Button btToday;
    @BindView(R.id.btHistory)
    Button btHistory;
    @BindView(R.id.tvTimeOut)
    TextView tvTimeOut;
    @BindView(R.id.tvRefundCancel)
    TextView tvRefundCancel;

    /**
     * Found with findViewById rather than bound, and needs the lifecycle calls forwarded below.
     */
    private MapView mapView;

    private AMap aMap;
    private LatLng riderLatLng;

    /**
     * 1 means today and 0 means history; the value is sent with every details request.
     */
    private int tabIndex = 1;

    private RiderManagePresenter presenter;
    @Override
    protected int getLayoutId() {
    return R.layout.activity_rider_leader_rider_details;
}

    @Override
    protected void initView() {
        // Needs the presenter created in initData; if the id extra is missing, 0 is sent.
        presenter.getRiderLeaderRiderDetails(getIntent().getIntExtra("id", 0),tabIndex);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);

        presenter = new RiderManagePresenterImpl(this, this, loadingHelper);

        initMap();
    }

    @Override
    protected String getTitleText() {
        return "骑手详情";
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // Sets zoom level 13 before any position is known; later camera moves change only the
        // center.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
    }

    @Override
    protected void onResume() {
        // AMap's MapView needs each activity lifecycle call forwarded to it so it can render and
        // release the map.
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initData has set these fields.
        if (mapView != null) {
            mapView.onDestroy();
        }

        if (aMap != null) {
            aMap = null;
        }
    }

    public void handleBackExit() {
        // Only called after onRiderSelected sets riderLatLng; changeLatLng keeps the current zoom.
        CameraUpdate update = CameraUpdateFactory.changeLatLng(riderLatLng);
        aMap.moveCamera(update);
    }

    @Override
    public void onRiderSelected(RiderManagerBean rider) {
        // Name and phone come from the launching intent, not the bean, so they stay fixed across
        // tab switches; the phone is shown as (number).
        tvRiderName.setText(getIntent().getStringExtra("userName"));
        tvRiderPhone.setText("(" + getIntent().getStringExtra("userPhone") + ")");

        tvWaitTake.setText(String.valueOf(rider.getUntake()));
        tvSendedTask.setText(String.valueOf(rider.getDelivering()));
        tvTimeOut.setText(String.valueOf(rider.getTimeOut()));
        tvCompletedTask.setText(String.valueOf(rider.getSuccess()));
        tvCancelTask.setText(String.valueOf(rider.getCancel()));
        tvRefundCancel.setText(String.valueOf(rider.getRefund()));

        // An empty or null latitude skips both the marker and the camera move, while the counters
        // above are still shown.
        if (!TextUtils.isEmpty(rider.getLatitude())) {
            riderLatLng = new LatLng(Double.valueOf(rider.getLatitude()), Double.valueOf(rider.getLongitude()));
            aMap.addMarker(new MarkerOptions().position(riderLatLng));
            handleBackExit();
        }
    }

    @OnClick({R.id.btToday, R.id.btHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btToday:
                // Tapping the tab already shown returns early, so no restyle or reload happens.
                if (tabIndex == 1) return;
                tabIndex = 1;
                selectTab(btToday);
                break;
            case R.id.btHistory:
                if (tabIndex == 0) return;
                tabIndex = 0;
                selectTab(btHistory);
                break;
        }
    }

    /**
     * Swaps the two buttons' backgrounds and text colors so the pressed one looks selected, then
     * calls initView to reload using the tabIndex that onViewClicked already set. Example: from
     * today, tapping History sets tabIndex 0, gives btHistory the selected look and requests
     * details with 0.
     */
    public void selectTab(Button selectedTab) {
        if (selectedTab.getId() == R.id.btToday) {
            btToday.setBackgroundResource(2131231125);
            btToday.setTextColor(getResources().getColor(2131099840));
            btHistory.setBackgroundResource(2131231142);
            btHistory.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            btToday.setBackgroundResource(2131231141);
            btToday.setTextColor(getResources().getColor(R.color.colorPrimary));
            btHistory.setBackgroundResource(2131231127);
            btHistory.setTextColor(getResources().getColor(2131099840));
        }

        initView();
    }
}
