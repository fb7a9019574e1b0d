/*
 * Uploads one position for an order. onCreate starts a single high-accuracy AMap fix, and when a
 * successful fix reaches onLocationChanged, the longitude, latitude and current orderNo are posted
 * to the server. The response's onNext stops the service, and onDestroy stops the location client
 * and disposes the pending request. orderNo is read only when the fix arrives, so it holds what
 * the most recent start intent carried at that moment, or null if there was none yet.
 */
package com.dorvolor.rider.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorvolor.rider.base.MyApplication;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;
import com.dorvolor.rider.utils.LogUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class UploadTaskGpsService extends Service implements AMapLocationListener {
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption = null;
    public CompositeDisposable requestSubscription;
    private double latitude;
    private double longitude;
    private String orderNo;

    /**
     * Works from the application context without a service instance. Stopping leads to onDestroy,
     * which ends location and the upload.
     */
    public static void stopUploadService() {
        Intent serviceIntent = new Intent(MyApplication.getInstance().getApplicationContext(), UploadTaskGpsService.class);
        MyApplication.getInstance().getApplicationContext().stopService(serviceIntent);
    }

    public void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        locationOption.setOnceLocation(true);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // Results arrive asynchronously through onLocationChanged, since this service is the
        // registered listener.
        locationClient.startLocation();
    }

    public void uploadGps() {
        // The argument order puts longitude before latitude.
        Flowable request = RetrofitUtil.getApiService().uploadGPS(longitude, latitude, orderNo).compose(new SimpleTransFormer(Object.class));
        DisposableWrapper<Object> uploadObserver = new DisposableWrapper<Object>() {
            @Override
            public void onNext(Object o) {
                UploadTaskGpsService.stopUploadService();
            }
        };
        request.subscribeWith(uploadObserver);
        // Kept so that onDestroy can cancel an upload still in flight.
        requestSubscription.add((Disposable) uploadObserver);

    }

    @Override
    public void onCreate() {
        LogUtils.log("dbg -->", "onCreate invoke");
        super.onCreate();
        requestSubscription = new CompositeDisposable();
        initLocation();
    }

    @Override
    public void onDestroy() {
        LogUtils.log("dbg -->", "onDestroy invoke");
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Runs whether or not an upload was started, since the composite is created in onCreate.
        requestSubscription.dispose();

        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means a valid fix. Any other code is only logged, nothing is uploaded
            // and the service keeps running.
            if (aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLatitude();
                longitude =  aMapLocation.getLongitude();
                LogUtils.log("dbg  -->", aMapLocation.getLatitude() + " = mLat" + aMapLocation.getLongitude() + "= mLon");
                uploadGps();
            } else {
                String errText = "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo();
                Log.e("AmapError", errText);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.log("dbg -->", "onStartCommand invoke");
        // This overwrites orderNo on every start command that carries an intent.
        if (intent != null) {
            // An intent without the extra sets orderNo to null, which then goes into the upload.
            orderNo = intent.getStringExtra("orderNo");
        }
        return super.onStartCommand(intent, flags, startId);

    }
}
