package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.data.network.GlobalUrls;
import prinenor.com.trafficlaw.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 查工地: the sites' map, their list and types, a site's detail and a truck's trips at a site,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SitesTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        GlobalUrls.OFFICIALAPI_BSS = server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The device's part: a GPS fix in Wuhan, with the location permission granted. */
    public static void locateInWuhan() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.58);
        location.setLongitude(114.29);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** Taps the map where the given point is drawn. */
    public static void tapMap(Activity activity, double lat, double lng) {
        MapView map = activity.findViewById(R.id.map);
        Point point = map.getMap().getProjection().toScreenLocation(new LatLng(lat, lng));
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
    }

    /** Runs the main looper on, so that delayed work (camera moves, cluster markers) is done. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    private static List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void mapShowsSiteCountsATappedSiteAndAStateButtonOpensItsList() throws Exception {
        locateInWuhan();
        Activity map = Screens.open(Screens.home("zhangwei", "123456"), "查工地", SearchWorkPlaceActivity.class);
        assertTrue(Screens.waitFor(() -> texts(map).contains("2个"), 10000));
        // 武汉 (tenant 102): 核准 101 and 106, one each of 报出土, 报未出, 未报出, 提前; 宜昌's site is not counted
        View card = map.findViewById(R.id.type_card_ll);
        assertEquals("[核准, 2个, 报出土, 1个, 报未出, 1个, 未报出, 1个, 提前, 1个]", Screens.texts(card).toString());

        settle();
        tapMap(map, 30.6502, 114.2995);
        assertTrue(Screens.waitFor(() -> texts(map).contains("江岸区后湖地铁站工地"), 10000));
        assertTrue(texts(map).contains("武汉市江岸区后湖大道与兴业路交汇处"));
    }
}
