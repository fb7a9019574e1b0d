// Stand-in for AMap 3D map SDK's marker Animation (com.amap.api:3dmap).
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public class Animation {
    private Interpolator interpolator;
    private long duration;

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Ignored: stub Marker jumps to the end, unlike AMap.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
