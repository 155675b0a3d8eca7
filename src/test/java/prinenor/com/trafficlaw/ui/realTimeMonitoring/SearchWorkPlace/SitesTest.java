package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.ServerTest;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GetHistoryVehicleResponseEntity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.HistoryTrajectoryDetailActivity;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.SearchCarAreaActivity;
import prinenor.com.trafficlaw.utils.LocationUtil;

import static prinenor.com.trafficlaw.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 查工地: the sites' map, their list and types, a site's detail and a truck's trips at a site,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SitesTest extends ServerTest {

    /**
     * The device's part: a GPS fix in Wuhan, with the location permission granted. LocationUtil
     * keeps its client (made with an earlier test's application) in static fields, which a new
     * process would start without; they are cleared so that the client is made anew here.
     */
    public static void locateInWuhan() throws ReflectiveOperationException {
        for (String name : new String[]{"sLocationClient", "sLocation"}) {
            Field field = LocationUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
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
        tapAt(map, point.x, point.y);
    }

    /** A finger's tap on the view at this point: down, then up. */
    private static void tapAt(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Runs the main looper on, so that delayed work (camera moves, cluster markers) is done. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void mapShowsSiteCountsAndATappedSiteWithItsDetailEntry() throws Exception {
        locateInWuhan();
        Activity map = Screens.open(Screens.home("zhangwei", "123456"), "查工地", SearchWorkPlaceActivity.class);
        assertTrue(Screens.waitFor(() -> texts(map).contains("2个"), 10000));
        // 武汉 (tenant 102): 核准 101 and 106, one each of 报出土, 报未出, 未报出, 提前; 宜昌's site is not counted
        View card = map.findViewById(R.id.type_card_ll);
        assertEquals("[核准, 2个, 报出土, 1个, 报未出, 1个, 未报出, 1个, 提前, 1个]", Screens.texts(card).toString());

        // the screen builds its site markers on its own thread pool after the counts are shown
        Field pool = SearchWorkPlaceActivity.class.getDeclaredField("threadPool");
        pool.setAccessible(true);
        java.util.concurrent.ThreadPoolExecutor markers = (java.util.concurrent.ThreadPoolExecutor) pool.get(map);
        assertTrue(Screens.waitFor(() -> markers.getCompletedTaskCount() > 0, 10000));
        settle();
        tapMap(map, 30.6502, 114.2995);
        assertTrue(Screens.waitFor(() -> texts(map).contains("江岸区后湖地铁站工地"), 10000));
        assertTrue(texts(map).contains("武汉市江岸区后湖大道与兴业路交汇处"));

        map.findViewById(R.id.detail_site).performClick();
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(WorkSiteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("site_id", 0));
        assertEquals(4, detail.getIntExtra("site_type", 0));
    }

    @Test
    public void stateButtonOpensTheListOfThatState() throws Exception {
        locateInWuhan();
        Activity map = Screens.open(Screens.home("zhangwei", "123456"), "查工地", SearchWorkPlaceActivity.class);
        assertTrue(Screens.waitFor(() -> texts(map).contains("2个"), 10000));
        map.findViewById(R.id.report_out_soil_rl).performClick();
        Activity list = Screens.started(map, SearchWorkSiteListActivity.class);
        assertTrue(Screens.waitFor(() -> texts(list).contains("江汉区王家墩中心项目"), 10000));
        assertEquals("1", ((TextView) list.findViewById(R.id.work_site_count)).getText().toString());
    }

    @Test
    public void listSearchesByNameAreaAndType() throws Exception {
        locateInWuhan();
        Activity map = Screens.open(Screens.home("zhangwei", "123456"), "查工地", SearchWorkPlaceActivity.class);
        map.findViewById(R.id.search_btn).performClick();
        Activity list = Screens.started(map, SearchWorkSiteListActivity.class);
        TextView count = list.findViewById(R.id.work_site_count);
        assertTrue(Screens.waitFor(() -> "6".equals(count.getText().toString()), 10000));

        // by type: 核准工地 and 提前出土 chosen on the type screen, in the whole city
        list.findViewById(R.id.type).performClick();
        Intent typeIntent = shadowOf(list).getNextStartedActivity();
        Activity types = Robolectric.buildActivity(SearchWorkSiteTypeActivity.class, typeIntent).setup().get();
        // nothing chosen yet: 全部 looks like the other types
        assertEquals(((TextView) types.findViewById(R.id.approve_site)).getCurrentTextColor(), ((TextView) types.findViewById(R.id.all)).getCurrentTextColor());
        // one tap at a time: ButterKnife takes one click per frame
        for (int id : new int[]{R.id.approve_site, R.id.advance_out_soil, R.id.title_right_text}) {
            types.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(types.isFinishing());
        shadowOf(list).receiveResult(typeIntent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertTrue(Screens.waitFor(() -> "3".equals(count.getText().toString()), 10000));
        assertTrue(texts(list).containsAll(Arrays.asList("江岸区后湖地铁站工地", "洪山区光谷四路学校", "武昌区中北路商业综合体")));
        assertEquals("类型(2)", ((TextView) list.findViewById(R.id.type_text)).getText().toString());

        // then an area: the area picker's answer, with those types kept
        list.findViewById(R.id.area).performClick();
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchCarAreaActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(list).receiveResult(pick, 54321, new Intent().putExtra("chosed_area_name", "洪山区").putExtra("chosed_area_id", 7));
        assertTrue(Screens.waitFor(() -> "1".equals(count.getText().toString()), 10000));
        assertTrue(texts(list).contains("洪山区光谷四路学校"));
        assertFalse(texts(list).contains("江岸区后湖地铁站工地"));

        // by name, of every type and area
        ((EditText) list.findViewById(R.id.search_btn)).setText("王家墩");
        list.findViewById(R.id.button_sure).performClick();
        assertTrue(Screens.waitFor(() -> texts(list).contains("江汉区王家墩中心项目"), 10000));
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void listRowOpensTheSiteDetail() throws Exception {
        locateInWuhan();
        Activity map = Screens.open(Screens.home("zhangwei", "123456"), "查工地", SearchWorkPlaceActivity.class);
        map.findViewById(R.id.search_btn).performClick();
        Activity list = Screens.started(map, SearchWorkSiteListActivity.class);
        assertTrue(Screens.waitFor(() -> texts(list).contains("江岸区后湖地铁站工地"), 10000));
        ((View) Screens.find(list.getWindow().getDecorView(), "江岸区后湖地铁站工地").getParent().getParent()).performClick();
        Activity detail = Screens.started(list, WorkSiteDetailActivity.class);
        assertTrue(Screens.waitFor(() -> texts(detail).contains("江岸区后湖地铁站工地"), 10000));
        List<String> shown = texts(detail);
        // 核准工地 in 江岸区; this week only 鄂A12345 of 武汉江城渣土运输有限公司 carried its earth
        assertTrue(shown.containsAll(Arrays.asList("核准工地", "武汉市江岸区后湖大道与兴业路交汇处", "江岸区", "本周出土量", "武汉江城渣土运输有限公司")));
        assertEquals("1", ((TextView) detail.findViewById(R.id.out_soil_vehicle_count_tv)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.out_soil_company_count_tv)).getText().toString());
        assertEquals(LocalDate.now().minusDays(6) + " 08:07:00", ((TextView) detail.findViewById(R.id.start_out_soil_time_tv)).getText().toString());

        // a tapped day of the chart (the last 7 days, oldest first) reloads the detail for that day
        tapChartPoint(detail.findViewById(R.id.line_char), 4, 7);
        TextView tripCount = detail.findViewById(R.id.out_soil_count_number_tv);
        assertTrue(Screens.waitFor(() -> tripCount.getText().toString().equals("2"), 10000));

        // the company opens to its trucks; a truck opens its trips at this site on that day only
        ExpandableListView companies = detail.findViewById(R.id.expandable_listview);
        tapListRow(companies, "武汉江城渣土运输有限公司");
        assertTrue(Screens.waitFor(() -> Screens.find(companies, "鄂A12345") != null, 10000));
        tapListRow(companies, "鄂A12345");
        Activity trips = Screens.started(detail, CarTransferCountListActivity.class);
        String day2 = LocalDate.now().minusDays(2).toString();
        assertTrue(Screens.waitFor(() -> texts(trips).contains(day2 + " 08:07:00至" + day2 + " 09:32:00"), 10000));
        assertTrue(texts(trips).contains("鄂A12345趟次列表"));
        RecyclerView rows = trips.findViewById(R.id.history_list);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    /** Draws the line chart, then taps its point at the index of count, as a finger does. */
    private static void tapChartPoint(View chart, int index, int count) throws ReflectiveOperationException {
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        Field content = BarLineChartBase.class.getDeclaredField("mContent");
        content.setAccessible(true);
        RectF area = (RectF) content.get(chart);
        tapAt(chart, area.left + (index + 0.5f) / count * area.width(), area.centerY());
    }

    /** Taps the list's row that shows the text, as a tap on the list does. */
    private static void tapListRow(ExpandableListView list, String text) {
        View row = Screens.find(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void transferCountsOfATruckAtASiteOpenATrip() throws Exception {
        Activity home = Screens.home("zhangwei", "123456");
        CarTransferCountListActivity.startCarTransferCountListActivity(home, "鄂A12345", 101, 5,
                LocalDate.now().minusDays(5) + " 00:00:00", LocalDate.now().minusDays(2) + " 23:59:59");
        Activity trips = Screens.started(home, CarTransferCountListActivity.class);
        RecyclerView rows = trips.findViewById(R.id.history_list);
        assertTrue(Screens.waitFor(() -> texts(trips).contains("武汉市江岸区谌家矶大道"), 10000));
        // days -5 (two trips), -3 and -2 (two trips), newest first, from the site to 谌家矶
        assertEquals(5, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        String day2 = LocalDate.now().minusDays(2).toString();
        assertTrue(texts(trips).containsAll(Arrays.asList("鄂A12345趟次列表", day2 + " 11:07:00至" + day2 + " 12:32:00",
                "武汉市江岸区后湖大道与兴业路交汇处", "武汉市江岸区谌家矶大道")));

        rows.getChildAt(1).performClick();
        Intent next = shadowOf(trips).getNextStartedActivity();
        assertEquals(HistoryTrajectoryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("鄂A12345", next.getStringExtra("vehicleNo"));
        GetHistoryVehicleResponseEntity.DataBean trip = (GetHistoryVehicleResponseEntity.DataBean) next.getSerializableExtra("historyVehicleEntity");
        assertEquals(day2 + "T08:07:00", trip.getStartDateTime());
        assertEquals(day2 + "T09:32:00", trip.getEndDateTime());
    }

    @Test
    public void emptySearchNoTripsOtherTenantAndFailedRequests() throws Exception {
        locateInWuhan();
        Activity home = Screens.home("zhangwei", "123456");
        Activity map = Screens.open(home, "查工地", SearchWorkPlaceActivity.class);
        map.findViewById(R.id.search_btn).performClick();
        Activity list = Screens.started(map, SearchWorkSiteListActivity.class);
        TextView count = list.findViewById(R.id.work_site_count);
        assertTrue(Screens.waitFor(() -> "6".equals(count.getText().toString()), 10000));
        ((EditText) list.findViewById(R.id.search_btn)).setText("不存在的工地");
        list.findViewById(R.id.button_sure).performClick();
        assertTrue(Screens.waitFor(() -> "0".equals(count.getText().toString()), 10000));
        assertFalse(texts(list).contains("江岸区后湖地铁站工地"));

        // a day without trips of that truck at that site
        String yesterday = LocalDate.now().minusDays(1).toString();
        CarTransferCountListActivity.startCarTransferCountListActivity(home, "鄂A12345", 101, 5, yesterday, yesterday);
        Activity trips = Screens.started(home, CarTransferCountListActivity.class);
        assertTrue(Screens.waitFor(() -> texts(trips).contains("车辆查无轨迹"), 10000));

        // the server gone: the list offers to retry
        server.stop();
        ((EditText) list.findViewById(R.id.search_btn)).setText("王家墩");
        list.findViewById(R.id.button_sure).performClick();
        assertTrue(Screens.waitFor(() -> texts(list).contains("加载失败，点击重试"), 10000));
    }

    @Test
    public void anotherTenantsUserSeesOnlyItsSites() throws Exception {
        locateInWuhan();
        Activity map = Screens.open(Screens.home("wangqiang", "yc123456"), "查工地", SearchWorkPlaceActivity.class);
        assertTrue(Screens.waitFor(() -> texts(map).contains("1个"), 10000));
        assertEquals("[核准, 1个, 报出土, 0个, 报未出, 0个, 未报出, 0个, 提前, 0个]", Screens.texts(map.findViewById(R.id.type_card_ll)).toString());
    }
}
