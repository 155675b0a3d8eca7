// Stand-in for AMap's com.amap.api.maps.utils.overlay.SmoothMoveMarker: a marker that moves along
// a list of points at an even speed over a total duration, stepped on the main thread, and
// reports the distance still to go to its MoveListener after every step.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private static final long STEP_MS = 50;

    private final AMap aMap;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    // segmentEnds[i] 是从起点到第 i+1 个点的累计距离
    private double[] segmentEnds = new double[0];
    private double totalDistance;
    private BitmapDescriptor descriptor;
    private Marker marker;
    private MoveListener moveListener;
    private long totalDurationMs = 10000;
    private double travelled;
    private int index;
    private long lastStepTime;
    private boolean moving;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            MoveListener listener;
            double remaining;
            synchronized (SmoothMoveMarker.this) {
                if (!moving) {
                    return;
                }
                long now = SystemClock.uptimeMillis();
                double speed = totalDurationMs <= 0 ? Double.MAX_VALUE : totalDistance / totalDurationMs;
                travelled = Math.min(totalDistance, travelled + speed * (now - lastStepTime));
                lastStepTime = now;
                placeMarker();
                remaining = totalDistance - travelled;
                if (remaining <= 0) {
                    moving = false;
                } else {
                    main.postDelayed(this, STEP_MS);
                }
                listener = moveListener;
            }
            if (listener != null) {
                listener.move(remaining);
            }
        }
    };

    public SmoothMoveMarker(AMap aMap) {
        this.aMap = aMap;
    }

    /**
     * 换一条路线：回到新路线的起点并停止移动；没有标记时在起点添加一个
     */
    public synchronized void setPoints(List<LatLng> newPoints) {
        stopMove();
        points.clear();
        points.addAll(newPoints);
        segmentEnds = new double[Math.max(0, points.size() - 1)];
        double sum = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            sum += AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
            segmentEnds[i] = sum;
        }
        totalDistance = sum;
        travelled = 0;
        index = 0;
        if (points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor).anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(points.get(0));
        }
    }

    /**
     * 走完整条路线所用的时间，单位秒
     */
    public synchronized void setTotalDuration(int seconds) {
        this.totalDurationMs = seconds * 1000L;
    }

    public synchronized void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    public synchronized void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * 从当前位置继续移动；已在终点时只回报一次剩余距离 0
     */
    public synchronized void startSmoothMove() {
        if (moving || points.isEmpty()) {
            return;
        }
        moving = true;
        lastStepTime = SystemClock.uptimeMillis();
        main.post(step);
    }

    public synchronized void stopMove() {
        moving = false;
        main.removeCallbacks(step);
    }

    /**
     * 当前所在线段起点的下标，走到终点时为最后一个点的下标
     */
    public synchronized int getIndex() {
        return index;
    }

    public synchronized Marker getMarker() {
        return marker;
    }

    /**
     * 从地图上移除标记；之后的 setPoints 会重新添加
     */
    public synchronized void removeMarker() {
        stopMove();
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    public synchronized void destroy() {
        removeMarker();
        points.clear();
        moveListener = null;
    }

    private void placeMarker() {
        if (points.size() == 1 || travelled >= totalDistance) {
            index = points.size() - 1;
            marker.setPosition(points.get(index));
            return;
        }
        int i = 0;
        while (i < segmentEnds.length - 1 && segmentEnds[i] < travelled) {
            i++;
        }
        index = i;
        double start = i == 0 ? 0 : segmentEnds[i - 1];
        double length = segmentEnds[i] - start;
        double t = length <= 0 ? 1 : (travelled - start) / length;
        LatLng a = points.get(i);
        LatLng b = points.get(i + 1);
        // The marker's rotation is never changed here, while AMap's SmoothMoveMarker turns the
        // marker to face along the segment it is on.
        marker.setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * t,
                a.longitude + (b.longitude - a.longitude) * t));
    }

    public interface MoveListener {
        void move(double distance);
    }
}
