/*
 * Clusters the page's points on the map: each point becomes a LatLng from its lat and lon getters,
 * and a click on a group passes the group's points and their count to a listener typed for this
 * point class.
 */
package prinenor.com.trafficlaw.overlay.cluster;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHomeConsumptivePointResponseEntity;

import java.util.List;

/**
 * Describe : 查消纳点页的消纳点聚合覆盖物，按消纳点经纬度分组
 */
public class ConsumptivePointClusterOverlay extends ClusterOverlay<GetHomeConsumptivePointResponseEntity.DataBean.HomeUnloadDataModelBean> {
    /**
     * Read and written under the instance lock, the same lock the base class uses for its group
     * state.
     */
    private ClusterMarkerClickListener mClusterMarkerClickListener;

    /**
     * @param clusterSize 聚合半径，单位像素
     */
    public ConsumptivePointClusterOverlay(AMap aMap, List<GetHomeConsumptivePointResponseEntity.DataBean.HomeUnloadDataModelBean> points,
                                          int clusterSize, Context context) {
        // The base constructor copies the list and posts the first grouping, which later calls
        // getPosition once per point.
        super(aMap, points, clusterSize, context);
    }

    public synchronized void setClusterMarkerClickListener(ClusterMarkerClickListener listener) {
        mClusterMarkerClickListener = listener;
    }

    @Override
    protected LatLng getPosition(GetHomeConsumptivePointResponseEntity.DataBean.HomeUnloadDataModelBean point) {
        // LatLng takes latitude first, so getLat must stay the first argument; swapping them would
        // misplace every marker.
        return new LatLng(point.getLat(), point.getLon());
    }

    @Override
    protected void onClusterClick(Marker marker, List<GetHomeConsumptivePointResponseEntity.DataBean.HomeUnloadDataModelBean> points) {
        ClusterMarkerClickListener listener;
        // Copied under the lock and called outside it, so setting or clearing the listener
        // meanwhile cannot interfere with the call.
        synchronized (this) {
            listener = mClusterMarkerClickListener;
        }
        // With no listener set, the base class still reports the click as consumed, so the map
        // does nothing further with it.
        if (listener != null) {
            // size always equals points.size(), which is at least 1, since every group holds the
            // point that started it.
            listener.onClusterMarkClick(marker, points, points.size());
        }
    }

    /**
     * 消纳点组标记的点击，clusterItems 为组内消纳点，size 为消纳点数
     */
    public interface ClusterMarkerClickListener {
        void onClusterMarkClick(Marker marker, List<GetHomeConsumptivePointResponseEntity.DataBean.HomeUnloadDataModelBean> clusterItems, int size);
    }
}
