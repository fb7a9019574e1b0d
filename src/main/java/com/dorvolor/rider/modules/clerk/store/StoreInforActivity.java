/*
 * Shows the clerk's store on an AMap map and lets the user set a new store location, either by
 * moving the map or by typing an address. initData creates the MapView, presenter, map settings,
 * geocoder and loading dialog. initView asks the presenter for the store info and the last change
 * request, and their callbacks fill in the name, address, review status and center marker. Each
 * camera change moves the marker to the map center; after the first finished move, the new center
 * becomes selectedLatLng. The locate button asks LocationHelper for a device fix, and typing in
 * the address field starts a POI keyword search. Save asks for confirmation, then sends
 * selectedLatLng through presenter.updateLocation, and onLocationUpdated closes the screen.
 */
package com.dorvolor.rider.modules.clerk.store;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.PoiItemAdapter;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.callback.ActionCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.StoreInfoBean;
import com.dorvolor.rider.modules.clerk.store.presenter.StoreInfoPresenter;
import com.dorvolor.rider.modules.clerk.store.presenter.StoreInfoPresenterImpl;
import com.dorvolor.rider.modules.clerk.store.view.StoreInfoView;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.LocationHelper;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.WorkOrderDialog;

import java.util.ArrayList;
import java.util.List;

public class StoreInforActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener,
        PoiSearch.OnPoiSearchListener, StoreInfoView, AMap.OnCameraChangeListener, AMapLocationListener {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Not bound by ButterKnife; it is looked up in initData, and the activity's lifecycle
     * callbacks must be forwarded to it, as the overrides below do.
     */
    MapView mapView;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_toolbar_right)
    ImageView tvToolbarRight;
    private StoreInfoPresenter presenter;
    private AMap aMap;
    // 中心点marker
    private Marker centerMarker;
    //地址查询
    private GeocodeSearch geocodeSearch;
    //POI搜索
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    // POI数据
    private List<PoiItem> poiItems;
    //当前位置
    private LatLonPoint currentPoint;
    //展示的poi列表
    private List<PoiItem> poiList;
    private PoiItemAdapter poiAdapter;
    //选中的poi
    private PoiItem selectedPoi;
    /**
     * The coordinate submitted on save. It is set by the store info, by a location fix, by each
     * finished camera move after the first, and by reverse geocoding.
     */
    private LatLng selectedLatLng;
    private WorkOrderDialog contactDialog;
    /**
     * Set just before the address field is filled from code, so the text watcher skips one POI
     * search for that change.
     */
    private boolean suppressSearch;
    private ConfirmDialog2 permissionDialog;
    /**
     * Created in initData; dismissed when a reverse-geocode result arrives.
     */
    private LoadingDialog loadingDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_storeinformaion;
    }

    /**
     * aMap is fetched and configured only once, but a new geocoder and listener are created on
     * every call.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    private void registerCameraListener() {
        aMap.setOnCameraChangeListener(this);
    }

    private void setupMap() {
        // 设置地图使用的默认缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // Hides the map's built-in locate button; the fab_locate button handles locating instead.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        // The camera listener is registered last, after the zoom and location style are applied.
        registerCameraListener();
    }

    /**
     * Creates poiList on first use, empties it, and resets the adapter's highlighted row to
     * position 0 when an adapter exists.
     */
    private void handlePoiResults(List<PoiItem> poiItems) {
        if (poiAdapter == null) {
            initPoiList();
        }
        poiList.clear();
        // 选中第一个显示为选中
        if (poiAdapter != null) {
            poiAdapter.setSelectedPosition(0);
        }
    }

    private void initPoiList() {
        poiList = new ArrayList<>();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (centerMarker != null) {
            centerMarker.setPosition(cameraPosition.target);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The first finished camera move after start only sets the flag; every later one records
        // the center as selectedLatLng and currentPoint and bounces the marker.
        if (skipFirstCameraChange) {
            selectedLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
            currentPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
            animateMarkerUp();
        } else {
            skipFirstCameraChange = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView must get onDestroy from the activity; the map fields are then nulled and the
        // lists emptied.
        mapView.onDestroy();
        geocodeSearch = null;
        poiSearch = null;
        aMap = null;
        centerMarker = null;
        poiQuery = null;
        poiSearch = null;
        if (poiItems != null) {
            poiItems.clear();
        }
        currentPoint = null;
        if (poiList != null)
            poiList.clear();
        selectedPoi = null;
        poiAdapter = null;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        LogUtils.log("lse  -->", "");
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Any non-zero error code shows the dialog that sends the user to the app's permission
        // settings, instead of moving the map.
        if (aMapLocation.getErrorCode() != 0) {
            if (permissionDialog == null)
                permissionDialog = new ConfirmDialog2(this);
            permissionDialog.display(toolbar, "权限申请", "在设置-应用-店务通-权限中开启位置信息权限,以正常使用位置服务", "去设置", new RefreshCallback() {
                @Override
                public void onRefresh() {
                    PermissionUtils.openAppSettings(StoreInforActivity.this);
                }
            });
        } else {
            // A good fix moves both the marker and the camera. The resulting camera-finish
            // callback can then overwrite selectedLatLng with the exact map center.
            selectedLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            if (centerMarker != null) {
                centerMarker.setPosition(selectedLatLng);
            }
            moveCameraToSelected();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        LogUtils.log("lse  -->", "");
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only result code 1000 is handled; for any other code nothing is shown.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // Responses to an older query are ignored, because handleBackExit replaces
                // poiQuery on every search.
                if (poiResult.getQuery().equals(poiQuery)) {// 是否是同一条
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        handlePoiResults(poiItems);
                    } else {
                        ToastUtils.show(getString(R.string.no_result));
                    }
                }
            } else {
                ToastUtils.show(getString(R.string.no_result));
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // The loading dialog is dismissed before the result code is checked, so it closes on
        // errors too.
        loadingDialog.dismiss();
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // The parts are joined with no separators, e.g. province + city + district +
                // township becomes one continuous string.
                String address = regeocodeResult.getRegeocodeAddress().getProvince()
                        + regeocodeResult.getRegeocodeAddress().getCity()
                        + regeocodeResult.getRegeocodeAddress().getDistrict()
                        + regeocodeResult.getRegeocodeAddress().getTownship();
                // The address text is wrapped in a PoiItem at currentPoint, the last finished map
                // center; its snippet is what fills the address field.
                selectedPoi = new PoiItem("regeo", currentPoint, address, address);
                selectedLatLng = new LatLng(selectedPoi.getLatLonPoint().getLatitude(), selectedPoi.getLatLonPoint().getLongitude());
                edAddress.setText(selectedPoi.getSnippet());
                // Starts a POI search with the current searchKeyword. Because suppressSearch was
                // not set before setText above, the text watcher also starts one with the new
                // address.
                handleBackExit();
            }
        } else {
            ToastUtils.show("error code is " + rCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.log("lsq  -->", "onPermissionsGranted");
        // Once permission is granted, the location request runs without another button press.
        LocationHelper.startLocation(this, this);
    }

    @OnClick({R.id.fab_locate, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_locate:
                PermissionUtils.getInstance();
                // Location starts only if the permission check passes; otherwise the check's own
                // flow takes over and may end in onPermissionsGranted or onPermissionsDenied.
                if (PermissionUtils.checkLocationPermission(this)) {
                    LocationHelper.startLocation(this, this);
                }
                break;
            case R.id.tv_save:
                // While the last request still shows the pending-review label, save does nothing.
                if (TextUtils.equals(tvStatus.getText().toString(), "待审核"))
                    return;
                // An empty address field or no coordinate yet blocks submission with a toast.
                if (TextUtils.isEmpty(edAddress.getText().toString()) || selectedLatLng == null) {
                    ToastUtils.show(getString(R.string.no_text_eidt));
                } else {
                    if (permissionDialog == null)
                        permissionDialog = new ConfirmDialog2(this);
                    permissionDialog.display(toolbar, "您确定要更新门店信息吗?", new RefreshCallback() {
                        @Override
                        public void onRefresh() {
                            // updateLocation takes longitude first, then latitude.
                            presenter.updateLocation(selectedLatLng.longitude, selectedLatLng.latitude);
                        }
                    });
                }
        }
    }

    @Override
    public void showStoreInfo(StoreInfoBean storeInfoBean) {
        tvStoreName.setText(storeInfoBean.getStoreName());
        // The flag is set before setText so that filling in the stored address does not start a
        // POI search.
        suppressSearch = true;
        edAddress.setText(storeInfoBean.getAddress());
        selectedLatLng = new LatLng(storeInfoBean.getLatitude(), storeInfoBean.getLongitude());
        // A new marker is added each time this runs, and centerMarker points to the latest one.
        centerMarker = aMap.addMarker(new MarkerOptions()
                .position(selectedLatLng));
        moveCameraToSelected();
    }

    @Override
    public void showLastModifyInfo(StoreInfoBean storeInfoBean) {
        // An empty store name leaves the status label and save button untouched.
        if (TextUtils.isEmpty(storeInfoBean.getStoreName())) {
        } else {
            // Branch order does not matter in a switch: 0 shows pending review and greys out save,
            // 2 shows the rejection message, and any other value goes to default.
            switch (storeInfoBean.getStatus()) {
                case 0:
                    tvStatus.setText("待审核");
                    tvSave.setBackgroundResource(R.drawable.shape_solid_gray4);
                    tvSave.setTextColor(getResources().getColor(R.color.white4));
                    break;
                default:
                    tvStatus.setText("已审核");
                    tvStatus.setTextColor(getResources().getColor(R.color.green2));
                    break;
                case 2:
                    tvStatus.setText("审核未通过，请重新提交定位审核");
                    tvStatus.setTextColor(getResources().getColor(R.color.color_error_red));
                    break;
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map);
        presenter = new StoreInfoPresenterImpl(this, this, loadingHelper);
        // onCreate must reach the MapView before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        initMap();
        loadingDialog = LoadingDialog.getInstance(this, getString(R.string.title_loading));
    }

    // 权限申请
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (permissionDialog == null)
            permissionDialog = new ConfirmDialog2(this);
        permissionDialog.display(toolbar, "权限申请", "在设置-应用-店务通-权限中开启位置信息权限,以正常使用位置服务", "去设置", new RefreshCallback() {
            @Override
            public void onRefresh() {
                PermissionUtils.openAppSettings(StoreInforActivity.this);
            }
        });
    }

    @Override
    protected String getTitleText() {
        // Building the title also sets up the toolbar's right icon, which opens the contact-change
        // dialog for the session's store number.
        tvToolbarRight.setImageResource(R.drawable.ic_contact_icon);
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contactDialog == null)
                    contactDialog = new WorkOrderDialog(StoreInforActivity.this, loadingHelper, UserSession.getInstance().getUserInfo().getStoreNo());
                contactDialog.show(toolbar, "申请修改联系方式", "麻烦帮忙申请门店的联系方式为138********", 1, 8, new ActionCallback() {
                    @Override
                    public void onAction() {

                    }
                });
            }
        });
        return getString(R.string.modify_updateinformation);
    }

    @Override
    protected void initView() {
        String storeNo = UserSession.getInstance().getUserInfo().getStoreNo();
        presenter.loadStoreInfo();
        presenter.loadLastModifyInfo();
        edAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each user edit becomes the new searchKeyword and starts a fresh POI search.
                if (!suppressSearch) {
                    searchKeyword = charSequence.toString();
                    handleBackExit();
                }
                // The flag is cleared after every change, so it suppresses exactly one text
                // change.
                suppressSearch = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Each call builds a new query for page 0 with 20 results, a fixed category and a city limit,
     * then searches asynchronously; replacing poiQuery makes onPoiSearched ignore replies to
     * earlier queries.
     */
    protected void handleBackExit() {
        poiPageNum = 0;
        poiQuery = new PoiSearch.Query(searchKeyword, "购物服务", "");
        poiQuery.setCityLimit(true);
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(poiPageNum);
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    public void moveCameraToSelected() {
        // changeLatLng keeps the current zoom and only recenters on selectedLatLng.
        CameraUpdate update = CameraUpdateFactory.changeLatLng(selectedLatLng);
        aMap.moveCamera(update);
    }

    /**
     * 地图中心点marker上移动画
     */
    public void animateMarkerUp() {
        if (centerMarker != null) {
            LatLng startLatlng = centerMarker.getPosition();
            Point startPoint = aMap.getProjection().toScreenLocation(startLatlng);
            // The target is found by moving the marker's screen point up 125 dp and converting it
            // back to a map coordinate.
            startPoint.y -= dipToPx(this, 125);
            LatLng endLatLng = aMap.getProjection().fromScreenLocation(
                    startPoint);
            TranslateAnimation animation = new TranslateAnimation(endLatLng);
            // 类似于弹跳效果
            Interpolator interpolator = new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // The curve goes up and comes back down: input 0 gives 0, 0.25 gives 0.375,
                    // 0.5 gives 0.5, 0.75 gives about 0.067, and 1 gives 0. So the marker rises
                    // halfway toward the target and lands back where it started within the 600 ms.
                    if (input <= 0.5) {
                        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            };
            animation.setInterpolator(interpolator);
            animation.setDuration(600);
            centerMarker.setAnimation(animation);
            centerMarker.startAnimation();

        } else {
            LogUtils.log("ama", "screenMarker is null");
        }
    }

    /**
     * dip转为PX
     */
    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 125 dp at density 2.75 is
        // 343.75, plus 0.5 is 344.25, which becomes 344.
        return (int) (dip * density + 0.5f);
    }

    /**
     * These fields are declared here but used by the methods above. The flag starts false so that
     * the first camera-finish callback is skipped.
     */
    private boolean skipFirstCameraChange = false;
    private String searchKeyword = "";
    private int poiPageNum = 0;

    @Override
    public void onLocationUpdated() {
        ToastUtils.show("设置成功");
        finish();
    }
}
