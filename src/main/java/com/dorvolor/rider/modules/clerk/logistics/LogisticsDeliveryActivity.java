/*
 * Shows the logistics runs heading for the logged-in user's store on a map and in a list. initData
 * creates the map view, and initView sets the zoom, builds the list and starts the one request.
 * showLogistics then marks the store and each car whose coordinates parse to non-zero numbers, and
 * it refills the list the adapter holds. The row button reuses toLatLng, and the activity's
 * lifecycle calls are passed on to the map view.
 */
package com.dorvolor.rider.modules.clerk.logistics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.LogisticsAdapter;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.LogisticsDeliveryBean;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流配送: the logistics runs heading for the session's store (`app/logistics/showInfo`), listed
 * below a map that marks the store and every car with a position. "查看" on a row centres the map
 * on that car.
 */
public class LogisticsDeliveryActivity extends BaseActivity {

    private MapView mapView;
    private AMap aMap;
    private RecyclerView recycler;
    private LogisticsAdapter adapter;
    private List<LogisticsDeliveryBean.LogisticsBean> logistics = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_delivery;
    }

    @Override
    protected String getTitleText() {
        return "物流配送";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map_view);
        // The map view must get onCreate with the saved state before getMap is used in initView;
        // the lifecycle methods below forward the rest.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        aMap = mapView.getMap();
        // Zoom level 13 is set once; later moves change only the centre.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        recycler = findViewById(R.id.recycler);
        adapter = new LogisticsAdapter(logistics);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes logistics, which is the adapter's own list, so the row and the
                // car match. A car with no usable position leaves the map as it is.
                LatLng car = toLatLng(logistics.get(position).getLatitude(), logistics.get(position).getLongitude());
                if (car != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(car));
                }
            }
        });
        loadLogistics();
    }

    private void loadLogistics() {
        loadingHelper.add(RetrofitUtil.getApiService().getLogisticsList(UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer<>(LogisticsDeliveryBean.class))
                .subscribeWith(new DisposableWrapper<LogisticsDeliveryBean>(LoadingDialog.show(this)) {
                    @Override
                    public void onNext(LogisticsDeliveryBean bean) {
                        showLogistics(bean);
                    }
                }));
    }

    private void showLogistics(LogisticsDeliveryBean bean) {
        // The store is marked and centred first; the camera is never moved to the cars here.
        LatLng store = toLatLng(bean.getLatitude(), bean.getLongitude());
        if (store != null) {
            aMap.addMarker(new MarkerOptions().position(store));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(store));
        }
        // Refilled in place because the adapter holds this list; a null logistics field leaves it
        // empty.
        logistics.clear();
        if (bean.getLogistics() != null) {
            logistics.addAll(bean.getLogistics());
        }
        // Every car with a usable position gets a marker; the others appear only in the list.
        for (LogisticsDeliveryBean.LogisticsBean item : logistics) {
            LatLng car = toLatLng(item.getLatitude(), item.getLongitude());
            if (car != null) {
                aMap.addMarker(new MarkerOptions().position(car));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same rule as the row's look button: empty, unreadable or zero coordinates give null.
     */
    private LatLng toLatLng(String latitude, String longitude) {
        // For example, "31.2" and "121.5" give LatLng(31.2, 121.5); "0" for either gives null, and
        // "abc" throws NumberFormatException, which is caught below and also gives null.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return null;
        }
        try {
            double lat = Double.valueOf(latitude);
            double lng = Double.valueOf(longitude);
            // A zero in either coordinate is treated as no position.
            return lat == 0 || lng == 0 ? null : new LatLng(lat, lng);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The map view's calls follow the activity's own, as the map SDK expects, and onDestroy
     * releases the map after the activity.
     */
    @Override
    protected void onResume() {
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
        mapView.onDestroy();
    }
}
