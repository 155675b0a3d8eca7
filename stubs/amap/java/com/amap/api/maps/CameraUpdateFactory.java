// Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory: camera changes to a point, to a point
// and zoom, or to the view of a bounding box.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height, float density) {
                return new CameraPosition(latLng, zoom);
            }
        };
    }

    public static CameraUpdate changeLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height, float density) {
                return new CameraPosition(latLng, current.zoom);
            }
        };
    }

    /**
     * 以范围中心为中心，取能让整个范围落在视图内（四周各留 padding 像素）的最大缩放级别
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height, float density) {
                double size = Projection.worldSize(0, density);
                double west = Projection.worldX(bounds.southwest.longitude, size);
                double east = Projection.worldX(bounds.northeast.longitude, size);
                double north = Projection.worldY(bounds.northeast.latitude, size);
                double south = Projection.worldY(bounds.southwest.latitude, size);
                LatLng center = new LatLng(Projection.latitude((north + south) / 2, size),
                        Projection.longitude((west + east) / 2, size));
                double availableWidth = Math.max(1, width - 2 * padding);
                double availableHeight = Math.max(1, height - 2 * padding);
                double scale = Math.min(availableWidth / Math.max(east - west, 1e-9),
                        availableHeight / Math.max(south - north, 1e-9));
                // This zoom is not clamped. The real map keeps any camera zoom within its minimum
                // and maximum zoom levels.
                float zoom = (float) (Math.log(scale) / Math.log(2));
                return new CameraPosition(center, zoom);
            }
        };
    }
}
