package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.prinenor.commonlibrary.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prinenor.com.trafficlaw.R;

import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.data.network.GlobalUrls;
import prinenor.com.trafficlaw.server.StandInServer;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.service.SignalRService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 查车辆: the map with live positions, the lists, a truck's detail, driving behaviour and alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class TrucksTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        GlobalUrls.OFFICIALAPI_BSS = server.start();
        // 宿主的一份：绑定 SignalRService 时交出它自己的 binder
        SignalRService service = new SignalRService();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SignalRService.class),
                service.onBind(new Intent()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens 查车辆 and waits until the map has drawn the trucks around its centre. */
    private static SearchCarActivityTwo openMap(List<SmoothMoveMarker> out) throws Exception {
        Activity home = Screens.home("zhangwei", "123456");
        SearchCarActivityTwo map = Screens.open(home, "查车辆", SearchCarActivityTwo.class);
        // 地图载入后镜头移到武汉，停稳一秒后按中心点取车
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<SmoothMoveMarker> markers = ReflectionHelpers.getField(map, "smoothMarkers");
        Screens.waitFor(() -> Screens.texts(map.getWindow().getDecorView()).contains("8辆车"), 10000);
        out.addAll(markers);
        return map;
    }

    @Test
    public void mapShowsTrucksMovesThemLiveAndShowsATappedOne() throws Exception {
        List<SmoothMoveMarker> markers = new ArrayList<>();
        SearchCarActivityTwo map = openMap(markers);
        View root = map.getWindow().getDecorView();
        // 武汉在线的 8 辆车；未密闭 2 辆（鄂A12345、鄂AB5678），超速 3 辆，超载 0 辆
        assertEquals(8, markers.size());
        List<String> texts = Screens.texts(root);
        assertEquals(Arrays.asList("未密闭", "2辆", "超速", "3辆", "超载", "0辆"), texts.subList(texts.size() - 6, texts.size()));

        // 集线器推来鄂A12345（第一辆，行驶在后湖工地→谌家矶消纳场）的新位置，标记移过去
        SmoothMoveMarker truck = markers.get(0);
        LatLng drawn = truck.getMarker().getPosition();
        assertTrue(Screens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            Marker marker = truck.getMarker();
            return marker != null && !marker.getPosition().equals(drawn)
                    && BaseApplication.mPref.get("query_latitude86000000001", "").length() > 0;
        }, 10000));
        LatLng moved = truck.getMarker().getPosition();
        assertTrue(moved.latitude >= 30.6502 && moved.latitude <= 30.6885);
        assertTrue(moved.longitude >= 114.2995 && moved.longitude <= 114.342);

        // 点中它：单车卡片显示车牌与企业，“详情”打开车辆详情
        map.onMarkerClick(truck.getMarker());
        Screens.waitFor(() -> Screens.texts(root).contains("鄂A12345"), 10000);
        assertTrue(Screens.texts(root).contains("武汉江城渣土运输有限公司"));
        map.findViewById(R.id.detail_vehicle).performClick();
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("86000000001", detail.getStringExtra("phone_number"));
    }
}
