/*
 * Opens CheckFakeActivity from the home screen and checks which trucks its light commands reach
 * and how a place search moves the searched area. settle() is the step needed after each map move:
 * it idles the main looper for two simulated seconds, waits for the server's circle-query count to
 * rise, then waits for the activity's vehicleList field to be replaced. Commands are judged by
 * their toasts and by the list VideoCheckRoutes records on the server, which keeps growing within
 * a test.
 */
package prinenor.com.trafficlaw.ui.oneKeyCheckFake;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.ServerTest;
import prinenor.com.trafficlaw.server.VideoCheckRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 一键查假 (the home screen's button): the trucks within the circle around the map's centre, a
 * light command to them, and the place search moving the centre.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckFakeTest extends ServerTest {
    private VideoCheckRoutes routes;

    @Before
    public void setUp() throws Exception {
        // Taken fresh before each test from the server that the test base provides.
        routes = VideoCheckRoutes.of(server);
    }

    // the map ends its camera move, and the circle's search is answered
    private void settle(CheckFakeActivity check) throws InterruptedException {
        int queries = routes.circleQueries();
        // The field is compared by reference, so the check needs a new list object to be assigned,
        // not the old list refilled.
        Object before = ReflectionHelpers.getField(check, "vehicleList");
        // Two seconds of simulated main-looper time let the camera move end and any work it posted
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Screens.waitFor(() -> routes.circleQueries() > queries, 10000));
        // the answer has reached the screen: it keeps the answer's trucks for its commands
        assertTrue(Screens.waitFor(() -> ReflectionHelpers.getField(check, "vehicleList") != before, 10000));
    }

    private static String toastAfter(Activity activity, int id) throws InterruptedException {
        // Resetting first means the wait below ends only on a toast raised by this click.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null, 10000);
        return ShadowToast.getTextOfLatestToast();
    }

    private CheckFakeActivity open() throws Exception {
        Activity home = Screens.home("zhangwei", "123456");
        home.findViewById(R.id.one_key_check_fake).performClick();
        CheckFakeActivity check = Screens.started(home, CheckFakeActivity.class);
        settle(check);
        return check;
    }

    @Test
    public void lightCommandGoesToTheTrucksInTheCircle() throws Exception {
        CheckFakeActivity check = open();     // the city's centre, 2.5 km
        assertEquals("指令下发成功", toastAfter(check, R.id.switch_green));
        assertEquals(Collections.singletonList("86000000003 绿灯"), routes.lightCommands());
        // Blink is toggled before red, so the red command is recorded with 闪烁 while the earlier
        // green one is not.
        check.findViewById(R.id.switch_blink).performClick();
        assertEquals("指令下发成功", toastAfter(check, R.id.switch_red));
        assertEquals(Arrays.asList("86000000003 绿灯", "86000000003 红灯 闪烁"), routes.lightCommands());
    }

    // the place search started from the map's search field; its chosen place goes back to the map
    private void searchPlace(CheckFakeActivity check, String name) throws Exception {
        check.findViewById(R.id.search_address).performClick();
        Intent started = shadowOf(check).getNextStartedActivity();
        RoleMapPoiSearchActivity search = Robolectric.buildActivity(RoleMapPoiSearchActivity.class, started).setup().get();
        ((EditText) search.findViewById(R.id.poi_search_et)).setText(name);
        // Each result row shows the place name, two dashes, then its address.
        String row = name + "--湖北省武汉市武昌区";
        assertTrue(Screens.waitFor(() -> Screens.find(search.getWindow().getDecorView(), row) != null, 10000));
        ((View) Screens.find(search.getWindow().getDecorView(), row).getParent()).performClick();
        assertTrue(Screens.waitFor(search::isFinishing, 10000));
        // Robolectric does not deliver the search's result to the caller, so it is passed back by
        // hand before the circle settles.
        shadowOf(check).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle(check);
    }

    @Test
    public void placeSearchMovesTheCircle_anEmptyCircleSendsNothing() throws Exception {
        CheckFakeActivity check = open();
        searchPlace(check, "武昌火车站");
        assertTrue(Screens.texts(check.getWindow().getDecorView()).contains("武昌火车站--湖北省武汉市武昌区"));
        assertEquals("指令下发成功", toastAfter(check, R.id.switch_yellow));
        assertEquals(Arrays.asList("86000000008 黄灯", "86000000007 黄灯"), routes.lightCommands());   // nearest first

        searchPlace(check, "东湖风景区");
        // No truck lies inside the circle around the second place, so the command fails with its
        // toast and the recorded list keeps the two earlier commands.
        assertEquals("未找到车辆指令下发失败", toastAfter(check, R.id.switch_green));
        assertEquals(2, routes.lightCommands().size());
    }
}
