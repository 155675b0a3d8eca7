/*
 * Contract for clustered map items: each reports its position as a LatLng.
 */
package prinenor.com.trafficlaw.overlay.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * 聚合item的接口，需要展示在地图上的元素都需要继承这个接口，将元素的位置经纬度信息返回
 */

public interface ClusterItem {
    LatLng getLatLng();
}
