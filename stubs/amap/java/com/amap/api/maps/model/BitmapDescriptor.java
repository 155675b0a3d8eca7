// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor: a marker icon, kept either as a
// resource id (drawn by the map view with its own resources) or as a ready bitmap.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final int resId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    /**
     * 由图片生成时返回该图片，由资源生成时返回 null
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 由资源生成时返回资源 id，否则返回 0
     */
    public int getResId() {
        return resId;
    }
}
