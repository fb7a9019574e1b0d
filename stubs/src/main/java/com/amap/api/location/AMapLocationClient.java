// Stand-in for AMap's location SDK client (com.amap.api:location; the served jar runs its own location service,
// which cannot run under Robolectric). Takes one fix from Android's LocationManager: the newest last known
// location of the enabled providers, else a single update (GPS preferred), and hands it to the listener on the
// main thread as an AMapLocation. Without location permission or an enabled provider the listener gets an
// AMapLocation with a non-zero error code. The app only uses once mode, so one fix per startLocation.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener pending;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliverError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager == null ? null : manager.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            deliverError(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location provider enabled");
            return;
        }
        try {
            Location best = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
            }
            if (best != null) {
                deliver(new AMapLocation(best));
                return;
            }
            pending = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    pending = null;
                    deliver(new AMapLocation(location));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            String provider = providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : providers.get(0);
            manager.requestSingleUpdate(provider, pending, Looper.getMainLooper());
        } catch (SecurityException e) {
            pending = null;
            deliverError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, e.toString());
        }
    }

    /** Drops a fix not yet delivered. */
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
        if (pending != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) manager.removeUpdates(pending);
            pending = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliverError(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        deliver(location);
    }

    private void deliver(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onLocationChanged(location);
            }
        });
    }
}
