// Stand-in for AMap 3D map SDK's Marker (com.amap.api:3dmap): keeps its position; an animation is applied at once,
// leaving the marker where the animation ends.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public class Marker {
    private LatLng position;
    private Animation animation;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** A translation moves the marker toward its target by the interpolated fraction at the end of the animation. */
    public boolean startAnimation() {
        if (!(animation instanceof TranslateAnimation) || position == null) return false;
        LatLng target = ((TranslateAnimation) animation).getTarget();
        float f = animation.getInterpolator() == null ? 1f : animation.getInterpolator().getInterpolation(1f);
        position = new LatLng(position.latitude + (target.latitude - position.latitude) * f,
                position.longitude + (target.longitude - position.longitude) * f);
        return true;
    }
}
