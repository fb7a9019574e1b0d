// Stand-in for AMap 3D map SDK's MyLocationStyle (com.amap.api:3dmap): how the own-position dot is shown.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
