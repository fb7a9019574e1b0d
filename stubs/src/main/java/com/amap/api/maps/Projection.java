// Stand-in for AMap 3D map SDK's Projection (com.amap.api:3dmap): Web Mercator with 256-pixel tiles, the camera
// target at the centre of the map view.
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final View view;

    Projection(CameraPosition camera, View view) {
        this.camera = camera;
        this.view = view;
    }

    /**
     * Ignores camera bearing and tilt, which this CameraPosition lacks; AMap's Projection accounts
     * for a rotated or tilted map.
     */
    public Point toScreenLocation(LatLng latLng) {
        double scale = worldSize();
        double dx = (worldX(latLng.longitude) - worldX(camera.target.longitude)) * scale;
        double dy = (worldY(latLng.latitude) - worldY(camera.target.latitude)) * scale;
        return new Point((int) Math.round(view.getWidth() / 2.0 + dx), (int) Math.round(view.getHeight() / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = worldSize();
        double x = worldX(camera.target.longitude) + (point.x - view.getWidth() / 2.0) / scale;
        double y = worldY(camera.target.latitude) + (point.y - view.getHeight() / 2.0) / scale;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }

    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
