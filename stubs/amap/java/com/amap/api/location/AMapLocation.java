// Stand-in for AMap's com.amap.api.location.AMapLocation (device location): an Android Location
// in map coordinates, with the address of the nearest place from the services stand-in's place
// list.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.Places;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }

    /**
     * 最近地点的地址，附近没有已知地点时为空串
     */
    public String getAddress() {
        Places.Place place = Places.nearest(getLatitude(), getLongitude());
        return place == null ? "" : place.getAddress();
    }
}
