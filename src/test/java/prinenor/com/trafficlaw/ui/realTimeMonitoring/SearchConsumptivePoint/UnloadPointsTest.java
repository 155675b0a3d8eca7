/*
 * Drives the unload-point screens through Robolectric against the server that ServerTest runs.
 * Each test logs in, and the map tests first place the device in Wuhan, open the map and wait
 * until its per-type counts have loaded. From there the tests check the counts, tap a marker and
 * open its detail, open the list from a type button, and narrow the list by type, then by area,
 * then by name. Started screens are found by reading the queue of started intents in order, so an
 * intent the code does not want, such as a permission request, is taken off first. A last test
 * asks for another tenant's point and expects the server's error.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.ServerTest;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.SearchCarAreaActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace.SitesTest;

import static prinenor.com.trafficlaw.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 查消纳点: the unload points' map, their list and types and a point's detail, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class UnloadPointsTest extends ServerTest {

    /**
     * Location is set before the map opens, because locateInWuhan clears LocationUtil's static
     * client. Waiting for "2个", the first count, keeps later asserts from reading the type cards
     * before the counts are loaded.
     */
    private static Activity openMap() throws Exception {
        SitesTest.locateInWuhan();
        Activity map = Screens.open(Screens.home("zhangwei", "123456"), "查消纳点", SearchConsumptivePointActivity.class);
        assertTrue(Screens.waitFor(() -> texts(map).contains("2个"), 10000));
        return map;
    }

    @Test
    public void mapShowsCountsATappedPointAndItsDetail() throws Exception {
        Activity map = openMap();
        // 武汉: 核准 201 and 204, 开工 202, 回填 203; 宜昌's point is not counted
        assertEquals("[核准消纳点, 2个, 开工消纳点, 1个, 回填利用点, 1个]", Screens.texts(map.findViewById(R.id.type_card_ll)).toString());

        // Runs the main looper for two seconds so that the camera move and the cluster markers are
        // done before the map's projection places the tap.
        SitesTest.settle();
        SitesTest.tapMap(map, 30.6885, 114.342);
        assertTrue(Screens.waitFor(() -> texts(map).contains("江岸区谌家矶消纳场"), 10000));
        assertTrue(texts(map).contains("武汉市江岸区谌家矶大道"));

        // Takes the map's permission-request intent off the queue, so that the next started intent
        // read is the detail's.
        shadowOf(map).getNextStartedActivity();     // the map's own permission request
        map.findViewById(R.id.detail_consumptive_point).performClick();
        Activity detail = Screens.started(map, ConsumptivePointDetailActivity.class);
        assertTrue(Screens.waitFor(() -> texts(detail).contains("江岸区谌家矶消纳场"), 10000));
        // trips of 鄂A12345 (7) and 鄂A67890 (8), both of 武汉江城渣土运输有限公司
        assertTrue(texts(detail).containsAll(Arrays.asList("核准消纳", "江岸区", "武汉江城渣土运输有限公司")));
        // 2 plates carried earth here, with 7 + 8 = 15 trips, which is the count checked on the
        // next line.
        assertEquals("2", ((TextView) detail.findViewById(R.id.consumptive_vehicle_count_tv)).getText().toString());
        assertEquals("15", ((TextView) detail.findViewById(R.id.consumptive_count_number_tv)).getText().toString());
    }

    @Test
    public void typeButtonOpensTheListOfThatType() throws Exception {
        Activity map = openMap();
        map.findViewById(R.id.backfill_use_point_rl).performClick();
        Activity list = Screens.started(map, SearchConsumptivePointListActivity.class);
        assertTrue(Screens.waitFor(() -> texts(list).contains("洪山区青菱湖回填点"), 10000));
        // Only point 203 in Wuhan is of the backfill type, so the list counts 1.
        assertEquals("1", ((TextView) list.findViewById(R.id.work_site_count)).getText().toString());
    }

    @Test
    public void listSearchesByTypeAreaAndNameAndARowOpensTheDetail() throws Exception {
        Activity map = openMap();
        map.findViewById(R.id.search_btn).performClick();
        Activity list = Screens.started(map, SearchConsumptivePointListActivity.class);
        TextView count = list.findViewById(R.id.work_site_count);
        // With no filter, the list counts all four Wuhan points, 201 to 204.
        assertTrue(Screens.waitFor(() -> "4".equals(count.getText().toString()), 10000));

        // by type: 核准消纳点 chosen on the type screen
        list.findViewById(R.id.type).performClick();
        // Robolectric does not run started activities, so the type screen is built from the list's
        // own intent, and its result is handed back below with receiveResult.
        Intent typeIntent = shadowOf(list).getNextStartedActivity();
        Activity types = Robolectric.buildActivity(SearchConsumptivePointTypeActivity.class, typeIntent).setup().get();
        // nothing chosen yet: 全部 looks like the other types
        assertEquals(((TextView) types.findViewById(R.id.approve_consumptive)).getCurrentTextColor(), ((TextView) types.findViewById(R.id.all)).getCurrentTextColor());
        // The looper is idled after each tap so that each tap is taken on its own; the title's
        // right text confirms the choice and finishes with a result.
        for (int id : new int[]{R.id.approve_consumptive, R.id.title_right_text}) {
            types.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(list).receiveResult(typeIntent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // The approve type leaves points 201 and 204, so the count goes from 4 to 2.
        assertTrue(Screens.waitFor(() -> "2".equals(count.getText().toString()), 10000));
        assertTrue(texts(list).containsAll(Arrays.asList("江岸区谌家矶消纳场", "武昌区白沙洲消纳点")));

        // then an area, with that type kept
        list.findViewById(R.id.area).performClick();
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchCarAreaActivity.class.getName(), pick.getComponent().getClassName());
        // The area screen is not run. Its answer is delivered as an intent carrying the area name
        // and id extras that the list reads.
        shadowOf(list).receiveResult(pick, 54321, new Intent().putExtra("chosed_area_name", "武昌区").putExtra("chosed_area_id", 6));
        // The type is kept and 武昌区 is added, so only 武昌区白沙洲消纳点 remains.
        assertTrue(Screens.waitFor(() -> "1".equals(count.getText().toString()), 10000));
        assertFalse(texts(list).contains("江岸区谌家矶消纳场"));

        // by name
        ((EditText) list.findViewById(R.id.search_btn)).setText("黄金口");
        list.findViewById(R.id.button_sure).performClick();
        assertTrue(Screens.waitFor(() -> texts(list).contains("汉阳区黄金口消纳场"), 10000));
        assertEquals("1", count.getText().toString());

        ((View) Screens.find(list.getWindow().getDecorView(), "汉阳区黄金口消纳场").getParent().getParent()).performClick();
        Activity detail = Screens.started(list, ConsumptivePointDetailActivity.class);
        assertTrue(Screens.waitFor(() -> texts(detail).containsAll(Arrays.asList("汉阳区黄金口消纳场", "开工消纳", "汉阳区")), 10000));
    }

    @Test
    public void detailOfAnotherTenantsPointShowsTheServersError() throws Exception {
        // Logging in only sets up the session; the detail screen is then built directly from an
        // intent carrying the point's id and type.
        Screens.home("zhangwei", "123456");
        // 205 is 宜昌's
        Intent intent = new Intent().putExtra("consumptive_id", 205).putExtra("consumptive_type", 1);
        Activity detail = Robolectric.buildActivity(ConsumptivePointDetailActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> ShadowToast.getLatestToast() != null, 10000));
        // The server's 404 code and message are joined with a newline into one toast.
        assertEquals("错误码：404\n消纳点不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(detail).contains("西陵区桔乡路消纳场"));
    }
}
