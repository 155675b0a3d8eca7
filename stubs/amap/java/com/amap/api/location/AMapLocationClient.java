// Stand-in for AMap's com.amap.api.location.AMapLocationClient (device location): fixes from
// Android's LocationManager (GPS and network providers that are on), turned from GPS coordinates
// into map coordinates and delivered on the main thread. Without a location permission it
// delivers nothing.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

public class AMapLocationClient {
    private static final long INTERVAL_MS = 2000;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager locationManager;
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            AMapLocationListener current = listener;
            if (current != null) {
                current.onLocationChanged(toMapLocation(location));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        // Without a location permission this stub returns quietly and never calls the listener,
        // whereas AMap's client reports the failure to the listener as a location that carries an
        // error code.
        if (started || !hasPermission()) {
            return;
        }
        started = true;
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, INTERVAL_MS, 0f, systemListener, Looper.getMainLooper());
            }
        }
    }

    public void stopLocation() {
        if (!started) {
            return;
        }
        started = false;
        locationManager.removeUpdates(systemListener);
    }

    /**
     * 各定位源中最新的一次定位，没有时为 null
     */
    public AMapLocation getLastKnownLocation() {
        if (!hasPermission()) {
            return null;
        }
        Location best = null;
        for (String provider : PROVIDERS) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best == null ? null : toMapLocation(best);
    }

    private boolean hasPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private AMapLocation toMapLocation(Location location) {
        LatLng converted = new CoordinateConverter(context).from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(location.getLatitude(), location.getLongitude())).convert();
        AMapLocation mapLocation = new AMapLocation(location);
        mapLocation.setLatitude(converted.latitude);
        mapLocation.setLongitude(converted.longitude);
        return mapLocation;
    }
}
