// Stand-in for AMap's com.amap.api.maps.MapView (the real view needs native renderer libraries
// that no JVM loads): a view holding an AMap. It draws a plain background in the map type's
// colour with the map's lines, circles and marker icons on it, turns a tap into a marker click
// (on a marker's icon) or a map click (elsewhere), and reports the map loaded once it is shown.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapView extends FrameLayout {
    private static final String KEY_LAT = "amap_camera_lat";
    private static final String KEY_LNG = "amap_camera_lng";
    private static final String KEY_ZOOM = "amap_camera_zoom";

    private final AMap map;
    private final Map<Integer, Drawable> iconCache = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * 恢复 onSaveInstanceState 保存的相机位置
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG));
            map.restoreCamera(new CameraPosition(target, savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    /**
     * These are empty in this stub. The real MapView resumes and pauses its map rendering in
     * onResume and onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        map.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(KEY_LAT, camera.target.latitude);
        outState.putDouble(KEY_LNG, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 首次布局之后回调地图加载完成
        post(new Runnable() {
            @Override
            public void run() {
                map.notifyLoaded();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    tap(event.getX(), event.getY());
                }
                return true;
            // Drags and pinches do nothing here. The real MapView pans, zooms and rotates the
            // camera with these gestures.
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 点中最上层的标记图标时回调标记点击，否则回调地图点击
     */
    private void tap(float x, float y) {
        Projection projection = map.getProjection();
        List<Marker> markers = new ArrayList<>(map.markers);
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Rect bounds = iconBounds(marker, projection);
            if (bounds != null && bounds.contains((int) x, (int) y)) {
                map.dispatchMarkerClick(marker);
                return;
            }
        }
        map.dispatchMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor(map.getMapType()));
        Projection projection = map.getProjection();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline polyline : map.polylines) {
            Path path = new Path();
            List<LatLng> points = polyline.getPoints();
            for (int i = 0; i < points.size(); i++) {
                Point p = projection.toScreenLocation(points.get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }
        List<Circle> circles = new ArrayList<>(map.circles);
        Collections.sort(circles, new Comparator<Circle>() {
            @Override
            public int compare(Circle a, Circle b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        for (Circle circle : circles) {
            if (!circle.isVisible() || circle.getCenter() == null) {
                continue;
            }
            Point c = projection.toScreenLocation(circle.getCenter());
            float radius = projection.metersToPixels(circle.getRadius(), circle.getCenter().latitude);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(c.x, c.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(circle.getStrokeColor());
            paint.setStrokeWidth(circle.getStrokeWidth());
            canvas.drawCircle(c.x, c.y, radius, paint);
        }
        for (Marker marker : map.markers) {
            Rect bounds = iconBounds(marker, projection);
            if (bounds == null) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            canvas.save();
            canvas.rotate(-marker.getRotateAngle(), p.x, p.y);
            Bitmap bitmap = marker.getIcon().getBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, bounds, null);
            } else {
                Drawable drawable = drawable(marker.getIcon());
                drawable.setBounds(bounds);
                drawable.draw(canvas);
            }
            canvas.restore();
        }
    }

    /**
     * 标记图标在屏幕上的位置（按锚点对齐），没有位置或图标时为 null
     */
    private Rect iconBounds(Marker marker, Projection projection) {
        LatLng position = marker.getPosition();
        BitmapDescriptor icon = marker.getIcon();
        if (position == null || icon == null) {
            return null;
        }
        int width;
        int height;
        if (icon.getBitmap() != null) {
            width = icon.getBitmap().getWidth();
            height = icon.getBitmap().getHeight();
        } else {
            Drawable drawable = drawable(icon);
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
        }
        if (width <= 0 || height <= 0) {
            width = height = (int) (24 * getResources().getDisplayMetrics().density);
        }
        Point p = projection.toScreenLocation(position);
        int left = Math.round(p.x - marker.getAnchorU() * width);
        int top = Math.round(p.y - marker.getAnchorV() * height);
        return new Rect(left, top, left + width, top + height);
    }

    private Drawable drawable(BitmapDescriptor icon) {
        synchronized (iconCache) {
            Drawable drawable = iconCache.get(icon.getResId());
            if (drawable == null) {
                drawable = getResources().getDrawable(icon.getResId(), getContext().getTheme());
                iconCache.put(icon.getResId(), drawable);
            }
            return drawable;
        }
    }

    private static int backgroundColor(int mapType) {
        switch (mapType) {
            case AMap.MAP_TYPE_SATELLITE:
                return Color.rgb(62, 74, 58);
            case AMap.MAP_TYPE_NIGHT:
                return Color.rgb(30, 40, 56);
            default:
                return Color.rgb(242, 239, 233);
        }
    }
}
