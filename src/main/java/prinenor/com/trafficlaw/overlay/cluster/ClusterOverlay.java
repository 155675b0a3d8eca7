/*
 * Groups map points into clusters by screen distance and draws one count marker per group. The
 * constructor copies the items, registers itself for the map's camera and marker-click events and
 * posts assignClusters to the main thread. assignClusters removes the old markers, projects each
 * item to screen pixels, adds it to the first group whose anchor lies within clusterSize pixels or
 * starts a new group, then adds one marker per group with its item list attached. Zoom changes and
 * setClusterMarkerDrawableListener rerun this grouping, and removeAllMarker stops it for good;
 * shared state is guarded by the instance lock.
 */
package prinenor.com.trafficlaw.overlay.cluster;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import prinenor.com.trafficlaw.data.network.model.responseEntity.CheckCarHomeResponseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 点聚合覆盖物：把屏幕上相距不到 clusterSize 像素的点归为一组，每组在第一个点的位置放一个
 * 显示组内数量的标记（背景由 ClusterMarkerDrawableListener 按数量给出），缩放级别变化后重新分组；
 * 点击组标记回调 onClusterClick，点击多于一个点的组前先回调 HideAnimMarkerListener.onHideMarker。
 * 查车页实现这里的回调接口，工地和消纳点的聚合覆盖物继承本类。
 */
public abstract class ClusterOverlay<T> implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private final AMap mAMap;
    /**
     * A copy of the constructor list, so later changes to the caller's list do not affect
     * grouping.
     */
    private final List<T> mItems;
    private final int mClusterSize;
    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Groups from the last assignClusters; onMarkerClick finds clicked markers here and
     * removeClusterMarkers empties it.
     */
    private List<Cluster<T>> mClusters = new ArrayList<>();
    private ClusterMarkerDrawableListener mClusterMarkerDrawableListener;
    private HideAnimMarkerListener mHideAnimMarkerListener;
    /**
     * Zoom at which the current groups were built; it starts at -1, so the first finished camera
     * move with any real zoom regroups.
     */
    private float mClusterZoom = -1;
    /**
     * Once true, assignClusters returns at once; nothing sets it back to false.
     */
    private boolean mRemoved;

    /**
     * 分组和添加标记在主线程进行
     */
    private final Runnable mAssignClusters = new Runnable() {
        @Override
        public void run() {
            assignClusters();
        }
    };

    /**
     * @param clusterSize 聚合半径，单位像素
     */
    protected ClusterOverlay(AMap aMap, List<T> items, int clusterSize, Context context) {
        mAMap = aMap;
        mItems = new ArrayList<>(items);
        mClusterSize = clusterSize;
        mContext = context;
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        // Posting defers the first grouping until the current main-thread task ends, so it runs on
        // the main thread and not inside the constructor.
        mMainHandler.post(mAssignClusters);
    }

    /**
     * 某一点在地图上的位置
     */
    protected abstract LatLng getPosition(T item);

    /**
     * 点击了一个组标记，items 是组内的点
     */
    protected abstract void onClusterClick(Marker marker, List<T> items);

    /**
     * 设置后重新绘制组标记，使背景生效
     */
    public synchronized void setClusterMarkerDrawableListener(ClusterMarkerDrawableListener listener) {
        mClusterMarkerDrawableListener = listener;
        // A pending grouping is dropped before a new one is posted, so several quick calls lead to
        // a single regrouping with the new backgrounds.
        mMainHandler.removeCallbacks(mAssignClusters);
        mMainHandler.post(mAssignClusters);
    }

    public synchronized void setHideAnimMarkerListener(HideAnimMarkerListener listener) {
        mHideAnimMarkerListener = listener;
    }

    public float getCurrentZoom() {
        // Reads the live camera zoom, which can differ from the zoom of the current groups while
        // the camera is still moving.
        return mAMap.getCameraPosition().zoom;
    }

    /**
     * 移除全部组标记，此后不再分组
     */
    public synchronized void removeAllMarker() {
        // Set before the markers go, so a grouping already posted, or one started by a camera
        // event, returns without drawing new markers.
        mRemoved = true;
        mMainHandler.removeCallbacks(mAssignClusters);
        removeClusterMarkers();
    }

    private synchronized void assignClusters() {
        if (mRemoved) {
            return;
        }
        // Old markers go first; without this, every regrouping would leave the previous group
        // markers on the map.
        removeClusterMarkers();
        mClusterZoom = mAMap.getCameraPosition().zoom;
        Projection projection = mAMap.getProjection();
        List<Cluster<T>> clusters = new ArrayList<>();
        for (T item : mItems) {
            LatLng position = getPosition(item);
            // Grouping works in screen pixels, so the same two points share a group when zoomed
            // out and split apart as the map zooms in.
            Point point = projection.toScreenLocation(position);
            Cluster<T> target = null;
            // The first match wins, and distance is measured to each group's first point, not its
            // centre: with clusterSize 100 and points at 0, 80 and 160 pixels on a line, the
            // result is {0, 80} and {160}, because 160 is 160 pixels from the anchor at 0.
            for (Cluster<T> cluster : clusters) {
                double dx = cluster.point.x - point.x;
                double dy = cluster.point.y - point.y;
                // Strictly less than: a point exactly clusterSize pixels away starts its own
                // group, and a clusterSize of 0 or less puts every point, even identical ones, in
                // a group of its own.
                if (Math.sqrt(dx * dx + dy * dy) < mClusterSize) {
                    target = cluster;
                    break;
                }
            }
            if (target == null) {
                target = new Cluster<>(position, point);
                clusters.add(target);
            }
            target.items.add(item);
        }
        for (Cluster<T> cluster : clusters) {
            MarkerOptions options = new MarkerOptions()
                    .position(cluster.position)
                    .anchor(0.5f, 0.5f)
                    .icon(clusterIcon(cluster.items.size()));
            cluster.marker = mAMap.addMarker(options);
            // The item list is attached to the marker, so code holding only the Marker can read
            // the group members through getObject.
            cluster.marker.setObject(cluster.items);
        }
        // Stored only once every marker is added; onMarkerClick reads it under the same lock, so
        // it never sees a half-built list.
        mClusters = clusters;
    }

    private void removeClusterMarkers() {
        for (Cluster<T> cluster : mClusters) {
            if (cluster.marker != null) {
                cluster.marker.remove();
            }
        }
        mClusters = new ArrayList<>();
    }

    /**
     * 组内数量的文字，白字居中，背景取自 ClusterMarkerDrawableListener
     */
    private BitmapDescriptor clusterIcon(int count) {
        // A fresh view for each group; fromView turns it into a bitmap, so changing the view after
        // this call does not change the marker.
        TextView textView = new TextView(mContext);
        textView.setText(String.valueOf(count));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // With no listener, or with a null drawable, the count is drawn as white text with no
        // background.
        if (mClusterMarkerDrawableListener != null) {
            Drawable background = mClusterMarkerDrawableListener.getDrawAble(count);
            if (background != null) {
                textView.setBackground(background);
            }
        }
        return BitmapDescriptorFactory.fromView(textView);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The group's items are copied under the lock so that both click callbacks below run
        // outside it.
        List<T> items = null;
        HideAnimMarkerListener hideListener;
        synchronized (this) {
            for (Cluster<T> cluster : mClusters) {
                if (cluster.marker == marker) {
                    items = new ArrayList<>(cluster.items);
                    break;
                }
            }
            hideListener = mHideAnimMarkerListener;
        }
        // Not one of this overlay's group markers: returning false lets the map handle the click
        // in its default way.
        if (items == null) {
            return false;
        }
        // Single-point groups skip onHideMarker; for two or more points it runs before
        // onClusterClick.
        if (items.size() > 1 && hideListener != null) {
            hideListener.onHideMarker();
        }
        onClusterClick(marker, items);
        // Returning true marks the click as consumed, even when the subclass does nothing with it.
        return true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * 缩放级别变了才重新分组，平移不变
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        boolean zoomChanged;
        synchronized (this) {
            // Exact float comparison: any change in zoom, even a fraction, regroups, while panning
            // at the same zoom keeps the old groups even when new areas come into view.
            zoomChanged = cameraPosition.zoom != mClusterZoom;
        }
        if (zoomChanged) {
            // Called directly here rather than posted, so the regrouping happens inside this
            // callback.
            assignClusters();
        }
    }

    private static class Cluster<T> {
        /**
         * Both come from the group's first item; the marker is placed at position, and later items
         * are measured against point.
         */
        final LatLng position;
        final Point point;
        final List<T> items = new ArrayList<>();
        /**
         * Null from creation until the marker loop in assignClusters sets it.
         */
        Marker marker;

        Cluster(LatLng position, Point point) {
            this.position = position;
            this.point = point;
        }
    }

    /**
     * 组标记的背景，按组内数量选择
     */
    public interface ClusterMarkerDrawableListener {
        Drawable getDrawAble(int clusterNum);
    }

    /**
     * 查车页的组标记点击，clusterItems 为组内车辆，size 为车辆数
     */
    public interface ClusterMarkerClickListener {
        void onClusterMarkClick(Marker marker, List<CheckCarHomeResponseEntity.DataBean.VehicleListBean> clusterItems, int size);
    }

    /**
     * 需要隐藏页面上高亮的单个标记时回调
     */
    public interface HideAnimMarkerListener {
        void onHideMarker();
    }

    /**
     * 镜头停在新位置，需要加载该处车辆时回调
     */
    public interface LoadCarsFromServerListener {
        void onLoadCarsFromServer(CameraPosition cameraPosition);
    }

    /**
     * 镜头停在新位置，需要移动范围圈时回调
     */
    public interface RangeMarkerListener {
        void onRangeMarker(CameraPosition cameraPosition);
    }
}
