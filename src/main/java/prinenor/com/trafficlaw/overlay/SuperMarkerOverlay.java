/*
 * Base for map marker overlays: it keeps the map, the list of data items and one MarkerOptions
 * instance that subclasses can fill per item in getMarkerOptions.
 */
package prinenor.com.trafficlaw.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 标记覆盖物基类：持有地图、数据列表和一个可复用的 MarkerOptions，
 * 子类由 getMarkerOptions 给出第 index 条数据的标记设置
 */
public abstract class SuperMarkerOverlay<T> {
    protected AMap mAMap;
    protected List<T> mDatas;
    /**
     * One instance created up front; if a subclass returns it for several items, any property not
     * set again carries over from the previous item.
     */
    protected MarkerOptions markerOptions = new MarkerOptions();

    public SuperMarkerOverlay(AMap mAMap) {
        this(mAMap, new ArrayList<T>());
    }

    public SuperMarkerOverlay(AMap mAMap, List<T> mDatas) {
        this.mAMap = mAMap;
        // The list is stored, not copied, so later changes by the caller show up here.
        this.mDatas = mDatas;
    }

    /**
     * 第 index 条数据（mDatas 中的有效下标）的标记设置
     */
    protected abstract MarkerOptions getMarkerOptions(int index);
}
