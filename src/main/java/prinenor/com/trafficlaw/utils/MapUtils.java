/*
 * Static helpers over an AMap that move the camera, add plain markers, smooth-moving markers and
 * polylines, and convert between coordinate types. The drawing helpers return the created object
 * so the caller can later move, start or remove it. None of them keeps state between calls.
 */
package prinenor.com.trafficlaw.utils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.prinenor.commonlibrary.utils.AppUtils;

import prinenor.com.trafficlaw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 地图工具：移动镜头、添加标记/平滑移动标记/轨迹线、坐标转换
 */
public class MapUtils {

    /**
     * 以 duration 毫秒的动画把镜头移到 latLng，缩放级别 zoom
     */
    public static void animMap(AMap aMap, LatLng latLng, float zoom, long duration) {
        // The null callback means no notice arrives when the animation ends or is cancelled.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), duration, null);
    }

    /**
     * 用 markerOptions 在 latLng 添加一个图标为 resId 的标记；markerOptions 的位置和图标随之改变
     */
    public static Marker addSingleMarkerToMap(AMap aMap, LatLng latLng, int resId, MarkerOptions markerOptions) {
        // Reusing one MarkerOptions across calls carries over its other settings, while position
        // and icon are overwritten on each call.
        markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromResource(resId));
        return aMap.addMarker(markerOptions);
    }

    /**
     * 在 latLng 添加一个图标为 resId 的平滑移动标记，路线只有这一个点，尚未开始移动
     */
    public static SmoothMoveMarker addSingleSmoothMarkerToMap(AMap aMap, LatLng latLng, int resId) {
        SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(aMap);
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(resId));
        // A one-point path places the marker at latLng; it has nowhere to travel until the caller
        // sets new points.
        List<LatLng> points = new ArrayList<>();
        points.add(latLng);
        smoothMoveMarker.setPoints(points);
        return smoothMoveMarker;
    }

    /**
     * 沿 points 移动的车辆标记，走完全程用 totalDuration 秒；由调用方 startSmoothMove 开始移动
     */
    public static SmoothMoveMarker addSmoothMoveMarker(AMap aMap, List<LatLng> points, int totalDuration) {
        SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(aMap);
        // The icon is fixed here, unlike the single-point variant, which takes a resource id.
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.chache_zaixian_big));
        smoothMoveMarker.setPoints(points);
        smoothMoveMarker.setTotalDuration(totalDuration);
        return smoothMoveMarker;
    }

    /**
     * 按 points 的顺序画一条宽 width 像素、颜色为 color 的线
     */
    public static Polyline addPolylineToMap(AMap aMap, List<LatLng> points, float width, int color) {
        // Points are joined in list order, so an unsorted track draws crossing segments.
        return aMap.addPolyline(new PolylineOptions().addAll(points).width(width).color(color));
    }

    /**
     * 把 coordType 坐标系（如 GPS）的位置转换为地图坐标
     */
    public static LatLng convert(LatLng sourceLatLng, CoordinateConverter.CoordType coordType) {
        // from and coord set the source system and the point that convert then reads.
        CoordinateConverter converter = new CoordinateConverter(AppUtils.getAppContext());
        converter.from(coordType);
        converter.coord(sourceLatLng);
        return converter.convert();
    }

    /**
     * 经纬度转为地图的 LatLng，不做坐标系转换
     */
    public static LatLng convertToLatLng(double latitude, double longitude) {
        // Wraps the numbers unchanged; use convert when they come from another coordinate system.
        return new LatLng(latitude, longitude);
    }

    /**
     * 地图的 LatLng 转为搜索服务用的 LatLonPoint
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }
}
