// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch (the real one asks the maker's
// web service): geocoding and reverse geocoding answered from the small place list in
// com.amap.api.services.core.Places. Answers arrive on the main thread after the call returns,
// always with code 1000 (success): a reverse geocode gives the nearest place's address, a geocode
// the places that the address text names.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final int CODE_SUCCESS = 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                LatLonPoint point = query.getPoint();
                Places.Place place = Places.nearest(point.getLatitude(), point.getLongitude());
                RegeocodeAddress address = new RegeocodeAddress(place == null ? null : place.getAddress());
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(address), CODE_SUCCESS);
                }
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<GeocodeAddress> addresses = new ArrayList<>();
                if (Places.isCity(query.getCity())) {
                    for (Places.Place place : Places.mentionedIn(query.getLocationName())) {
                        addresses.add(new GeocodeAddress(new LatLonPoint(place.latitude, place.longitude)));
                    }
                }
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(addresses), CODE_SUCCESS);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
