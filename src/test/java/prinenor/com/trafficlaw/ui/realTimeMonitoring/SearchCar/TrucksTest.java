package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import android.os.Looper;

import com.amap.api.maps.utils.overlay.SmoothMoveMarker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.data.network.GlobalUrls;
import prinenor.com.trafficlaw.server.StandInServer;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.service.SignalRService;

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

    @Test
    public void mapShowsTrucksAndMovesThem() throws Exception {
        Activity home = Screens.home("zhangwei", "123456");
        SearchCarActivityTwo map = Screens.open(home, "查车辆", SearchCarActivityTwo.class);
        // 地图载入后镜头移到武汉，停稳一秒后按中心点取车
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<SmoothMoveMarker> markers = ReflectionHelpers.getField(map, "smoothMarkers");
        Screens.waitFor(() -> markers.size() == 9, 10000);
        System.out.println(Screens.texts(map.getWindow().getDecorView()));
        Screens.waitFor(() -> false, 4000);
        System.out.println(server + " " + Screens.texts(map.getWindow().getDecorView()));
    }
}
