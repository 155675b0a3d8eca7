/*
 * Clusters the page's sites on the map: each site becomes a LatLng from its lat and lon getters,
 * and a click on a group hands the group's sites and their count to a listener typed for sites.
 */
package prinenor.com.trafficlaw.overlay.cluster;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHomeSiteResponseEntity;

import java.util.List;

/**
 * Describe : 查工地页的工地聚合覆盖物，按工地经纬度分组
 */
public class SiteClusterOverlay extends ClusterOverlay<GetHomeSiteResponseEntity.DataBean.HomeSiteDataModelBean> {
    /**
     * Guarded by the instance lock, the same lock the base class holds while grouping and looking
     * up clicks.
     */
    private ClusterMarkerClickListener mClusterMarkerClickListener;

    /**
     * @param clusterSize 聚合半径，单位像素
     */
    public SiteClusterOverlay(AMap aMap, List<GetHomeSiteResponseEntity.DataBean.HomeSiteDataModelBean> sites,
                              int clusterSize, Context context) {
        // The base constructor copies the site list and posts the first grouping, which then asks
        // getPosition for each site.
        super(aMap, sites, clusterSize, context);
    }

    public synchronized void setClusterMarkerClickListener(ClusterMarkerClickListener listener) {
        mClusterMarkerClickListener = listener;
    }

    @Override
    protected LatLng getPosition(GetHomeSiteResponseEntity.DataBean.HomeSiteDataModelBean site) {
        // Latitude comes first in LatLng, so getLat must stay the first argument; reversing them
        // would put every marker in the wrong place.
        return new LatLng(site.getLat(), site.getLon());
    }

    @Override
    protected void onClusterClick(Marker marker, List<GetHomeSiteResponseEntity.DataBean.HomeSiteDataModelBean> sites) {
        ClusterMarkerClickListener listener;
        // The listener is read under the lock but called outside it, so a concurrent change of
        // listener does not block or break the call.
        synchronized (this) {
            listener = mClusterMarkerClickListener;
        }
        // Without a listener the click is still consumed by the base class.
        if (listener != null) {
            // size is sites.size(), never 0, because each group holds at least the site that
            // created it.
            listener.onClusterMarkClick(marker, sites, sites.size());
        }
    }

    /**
     * 工地组标记的点击，clusterItems 为组内工地，size 为工地数
     */
    public interface ClusterMarkerClickListener {
        void onClusterMarkClick(Marker marker, List<GetHomeSiteResponseEntity.DataBean.HomeSiteDataModelBean> clusterItems, int size);
    }
}
