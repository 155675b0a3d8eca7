/*
 * Wraps an AMap for chained configuration. Each setter writes to the map's UI settings, or to the
 * map itself, right away and returns this helper. create() hands back the same AMap, so the
 * settings take effect even if create() is never called.
 */
package prinenor.com.trafficlaw.utils;

import com.amap.api.maps.AMap;

/**
 * Describe : 地图设置，链式设置控件、手势、路况和地图类型，create() 返回设置好的地图
 */
public class AMapHelper {
    private final AMap aMap;

    public AMapHelper(AMap aMap) {
        this.aMap = aMap;
    }

    /**
     * 是否显示缩放按钮
     */
    public AMapHelper setZoomControlsEnabled(boolean enabled) {
        aMap.getUiSettings().setZoomControlsEnabled(enabled);
        return this;
    }

    /**
     * 是否可以手势旋转地图
     */
    public AMapHelper setRotateGesturesEnabled(boolean enabled) {
        aMap.getUiSettings().setRotateGesturesEnabled(enabled);
        return this;
    }

    /**
     * 是否可以手势倾斜地图
     */
    public AMapHelper setTiltGesturesEnabled(boolean enabled) {
        aMap.getUiSettings().setTiltGesturesEnabled(enabled);
        return this;
    }

    /**
     * 是否显示实时路况
     */
    public AMapHelper setTrafficEnabled(boolean enabled) {
        aMap.setTrafficEnabled(enabled);
        return this;
    }

    /**
     * 地图类型：AMap.MAP_TYPE_NORMAL(1) 标准，AMap.MAP_TYPE_SATELLITE(2) 卫星，AMap.MAP_TYPE_NIGHT(3) 夜间
     */
    public AMapHelper setMapType(int mapType) {
        // The int is passed straight to AMap.setMapType with no range check here.
        aMap.setMapType(mapType);
        return this;
    }

    public AMap create() {
        return aMap;
    }
}
