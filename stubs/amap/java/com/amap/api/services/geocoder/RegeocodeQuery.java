// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeQuery: a point whose address is
// wanted. The stand-in answers with the nearest known place, so the search radius and the
// coordinate type are accepted but not used.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    LatLonPoint getPoint() {
        return point;
    }
}
