// Stand-in for AMap's location SDK listener (com.amap.api:location; the served jar runs its own location service,
// which cannot run under Robolectric).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
