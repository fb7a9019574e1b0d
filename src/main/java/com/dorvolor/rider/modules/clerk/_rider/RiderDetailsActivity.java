/*
 * Shows one rider's details: name and phone from the launching intent, task counts and location
 * from a presenter, and the location as a marker on an AMap map. initData creates the MapView and
 * the presenter. initView then prepares the map and requests details by the intent's id, and the
 * presenter answers through onRiderSelected. The activity forwards its lifecycle events to the
 * MapView so the map follows the screen's state.
 */
package com.dorvolor.rider.modules.clerk._rider;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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

public class RiderDetailsActivity extends BaseActivity implements
    RiderSelectListener {
  private RiderManagePresenter presenter;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.iv_rider_pic) ImageView ivRiderPic;
  @BindView(R.id.tv_rider_name) TextView tvRiderName;
  @BindView(R.id.tv_rider_phone) TextView tvRiderPhone;
  @BindView(R.id.tv_wait_take) TextView tvWaitTake;
  @BindView(R.id.tv_sended_task) TextView tvSendedTask;
  @BindView(R.id.tv_completed_task) TextView tvCompletedTask;
  @BindView(R.id.tv_cancel_task) TextView tvCancelTask;
  private MapView mapView;
  private AMap aMap;
  /**
   * Set only when a result carries a latitude; moveToRiderLocation reads it.
   */
  private LatLng riderLocation;

  @Override protected int getLayoutId() {
    return R.layout.activity_rider_details;
  }

  @Override protected String getTitleText() {
    return "骑手详情";
  }

  private void initMap() {
    // Relies on mapView having been set in initData; the null check fetches the map once and
    // reuses it.
    if (aMap == null) {
      aMap = mapView.getMap();
    }
    // Zoom is set only here; moveToRiderLocation changes just the center, so level 13 stays in
    // place.
    aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
  }

  @Override protected void initData(Bundle savedInstanceState) {
    mapView = findViewById(R.id.map_view);
    // The MapView needs onCreate with the saved state before it can draw or restore its camera.
    mapView.onCreate(savedInstanceState);
    presenter = new RiderManagePresenterImpl(this, this, loadingHelper);
  }


  @Override public void onRiderSelected(RiderManagerBean rider) {
    // Name and phone come from the extras RiderFragment puts in the intent, not from the rider
    // bean.
    tvRiderName.setText(getIntent().getStringExtra("name"));
    tvRiderPhone.setText("("+getIntent().getStringExtra("phone")+")");
    tvWaitTake.setText(String.valueOf(rider.getUntake()));
    tvSendedTask.setText(String.valueOf(rider.getDelivering()));
    tvCompletedTask.setText(String.valueOf(rider.getSuccess()));
    tvCancelTask.setText(String.valueOf(rider.getCancel()));
    // Example: latitude "31.2" and longitude "121.5" add a marker there and center the camera on
    // it; an empty latitude leaves the map at its initial view. Both strings go through
    // Double.valueOf, which throws on non-numeric text.
    if (!TextUtils.isEmpty(rider.getLatitude())){
      riderLocation = new LatLng(Double.valueOf(rider.getLatitude()),Double.valueOf(rider.getLongitude()));
      aMap.addMarker(new MarkerOptions().position(riderLocation));
      moveToRiderLocation();
    }
  }

  /**
   * 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
    // Cleared so that initMap would fetch a new map object rather than reuse one from the
    // destroyed view.
    aMap = null;
  }

  /**
   * 在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
   */
  @Override protected void onResume() {
    super.onResume();
    mapView.onResume();
  }

  /**
   * 在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
   */
  @Override protected void onPause() {
    super.onPause();
    mapView.onPause();
  }

  /**
   * 在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
   */
  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  @Override protected void initView() {
    initMap();
    // A missing id extra falls back to 0, which is still sent to the presenter.
    presenter.getRiderDetails(getIntent().getIntExtra("id", 0));
  }

  public void moveToRiderLocation() {
    // changeLatLng moves only the center, keeping the zoom that initMap set.
    CameraUpdate update = CameraUpdateFactory.changeLatLng(riderLocation);
    aMap.moveCamera(update);
  }
}
