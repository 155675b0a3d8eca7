// Stand-in for AMap's com.amap.api.maps.CameraUpdate: a camera change made by
// CameraUpdateFactory and applied by AMap.moveCamera or AMap.animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {

    /**
     * 由当前相机位置和地图视图大小（像素）得出新的相机位置
     */
    abstract CameraPosition apply(CameraPosition current, int width, int height, float density);
}
