// Stand-in for AMap's com.amap.api.maps.Projection: converts between map positions and screen
// pixels of the map view with plain spherical Web Mercator maths (tiles of 256 dp, the camera
// target at the view's centre).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    static final double TILE_DP = 256.0;
    private static final double MAX_LATITUDE = 85.05112878;

    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.worldSize = worldSize(camera.zoom, density);
        this.centerX = worldX(camera.target.longitude, worldSize);
        this.centerY = worldY(camera.target.latitude, worldSize);
        this.width = width;
        this.height = height;
    }

    /**
     * This ignores bearing and tilt, which this camera does not have. The real projection takes
     * map rotation and tilt into account.
     */
    public Point toScreenLocation(LatLng latLng) {
        double x = worldX(latLng.longitude, worldSize) - centerX + width / 2.0;
        double y = worldY(latLng.latitude, worldSize) - centerY + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - width / 2.0 + centerX;
        double y = point.y - height / 2.0 + centerY;
        return new LatLng(latitude(y, worldSize), longitude(x, worldSize));
    }

    /**
     * 某纬度上 meters 米在屏幕上的像素长度
     */
    float metersToPixels(double meters, double latitude) {
        double metersPerPixel = Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * AMapUtils.EARTH_RADIUS / worldSize;
        return (float) (meters / metersPerPixel);
    }

    static double worldSize(float zoom, float density) {
        return TILE_DP * density * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    static double worldY(double latitude, double size) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    static double longitude(double x, double size) {
        return x / size * 360.0 - 180.0;
    }

    static double latitude(double y, double size) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
    }
}
