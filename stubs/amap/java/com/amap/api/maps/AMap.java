// Stand-in for AMap's com.amap.api.maps.AMap (the map SDK needs native renderer libraries that no
// JVM loads): the map object of a MapView. It keeps its markers, circles, lines, camera, map type
// and listeners, asks its view to redraw on every change, and calls the listeners: camera change
// when the code moves the camera, marker or map click when the view is tapped, map loaded once
// the view is shown.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    private static final long DEFAULT_ANIMATION_MS = 250;

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new CopyOnWriteArrayList<>();
    final List<Circle> circles = new CopyOnWriteArrayList<>();
    final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            view.postInvalidate();
        }
    };

    // 默认中心为武汉市区，与服务替身的地点表同城
    private volatile CameraPosition camera = new CameraPosition(new LatLng(30.549825, 114.287982), 10f);
    private volatile int mapType = MAP_TYPE_NORMAL;
    private volatile boolean trafficEnabled;
    private boolean loaded;

    private volatile OnMapLoadedListener onMapLoadedListener;
    private volatile OnMapClickListener onMapClickListener;
    private volatile OnMarkerClickListener onMarkerClickListener;
    private volatile OnCameraChangeListener onCameraChangeListener;
    private CancelableCallback pendingCallback;
    private Runnable pendingFinish;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles, redraw);
        circles.add(circle);
        redraw.run();
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        redraw.run();
        return polyline;
    }

    /**
     * 移除所有标记、圆和线
     */
    public void clear() {
        for (Marker marker : markers) {
            marker.remove();
        }
        circles.clear();
        polylines.clear();
        redraw.run();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), density());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        this.mapType = type;
        redraw.run();
    }

    int getMapType() {
        return mapType;
    }

    /**
     * Only a flag is stored and a redraw requested, so no traffic data is fetched, unlike AMap,
     * which loads live traffic conditions from its servers.
     */
    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
        redraw.run();
    }

    /**
     * 立即移到新位置，随后回调 onCameraChange 与 onCameraChangeFinish
     */
    public void moveCamera(CameraUpdate update) {
        changeCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    /**
     * 相机位置立即更新；回调 onCameraChange 后，经过 duration 毫秒回调 onCameraChangeFinish 与
     * callback.onFinish。未结束的上一次移动被取消（callback.onCancel）
     */
    public void animateCamera(CameraUpdate update, long duration, CancelableCallback callback) {
        changeCamera(update, duration, callback);
    }

    /**
     * Unlike AMap, which moves the camera step by step over the duration, this stub sets the final
     * position at once; only onCameraChangeFinish and the callback wait for the duration.
     */
    private void changeCamera(CameraUpdate update, long duration, final CancelableCallback callback) {
        final CameraPosition position;
        final CancelableCallback cancelled;
        synchronized (this) {
            CameraPosition next = update.apply(camera, view.getWidth(), view.getHeight(), density());
            float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
            position = new CameraPosition(next.target, zoom);
            camera = position;
            cancelled = pendingCallback;
            if (pendingFinish != null) {
                main.removeCallbacks(pendingFinish);
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (cancelled != null) {
                        cancelled.onCancel();
                    }
                    OnCameraChangeListener listener = onCameraChangeListener;
                    if (listener != null) {
                        listener.onCameraChange(position);
                    }
                }
            });
            pendingCallback = callback;
            pendingFinish = new Runnable() {
                @Override
                public void run() {
                    synchronized (AMap.this) {
                        if (pendingFinish != this) {
                            return;
                        }
                        pendingFinish = null;
                        pendingCallback = null;
                    }
                    OnCameraChangeListener listener = onCameraChangeListener;
                    if (listener != null) {
                        listener.onCameraChangeFinish(position);
                    }
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            };
            main.postDelayed(pendingFinish, duration);
        }
        redraw.run();
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.onMapLoadedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    /**
     * 视图第一次显示后由 MapView 调用一次
     */
    void notifyLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (onMapLoadedListener != null) {
            onMapLoadedListener.onMapLoaded();
        }
    }

    /**
     * The flag that onMarkerClick returns is ignored here, whereas AMap uses it to decide whether
     * to run its own default marker handling, such as showing the info window.
     */
    void dispatchMarkerClick(Marker marker) {
        if (onMarkerClickListener != null) {
            onMarkerClickListener.onMarkerClick(marker);
        }
    }

    void dispatchMapClick(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
        redraw.run();
    }

    /**
     * 视图销毁时停止未完成的回调并清空覆盖物
     */
    void destroy() {
        synchronized (this) {
            if (pendingFinish != null) {
                main.removeCallbacks(pendingFinish);
                pendingFinish = null;
                pendingCallback = null;
            }
        }
        clear();
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
