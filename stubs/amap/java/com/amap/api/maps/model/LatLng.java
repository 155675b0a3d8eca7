// Stand-in for AMap's com.amap.api.maps.model.LatLng (the map SDK needs native renderer
// libraries that no JVM loads): a latitude/longitude pair, latitude first.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
