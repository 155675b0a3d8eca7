/*
 * Exercises the vehicle-monitoring screens under Robolectric against the test server that
 * ServerTest runs. These are the live map and its hub subscription, the searchable truck list with
 * its status, company and area pickers, a truck's detail with trip replay, the driving-behaviour
 * charts and the alarm screens. Most steps finish asynchronously, so tests advance the main looper
 * with idleFor and poll with Screens.waitFor under a 10-second limit. Private fields such as
 * smoothMarkers, phoneNumber and smoothMoveMarker are read by reflection. The helpers build on one
 * another: openList feeds detailOfA12345, which feeds todaysTrip.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.prinenor.commonlibrary.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prinenor.com.trafficlaw.R;

import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.ServerTest;
import prinenor.com.trafficlaw.data.network.GlobalUrls;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.fragment.AlarmInfosFragment;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.service.SignalRService;
import prinenor.com.trafficlaw.utils.TimeUtil;
import rorbin.q.radarview.RadarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 查车辆: the map with live positions, the lists, a truck's detail, driving behaviour and alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class TrucksTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        // 宿主的一份：绑定 SignalRService 时交出它自己的 binder
        SignalRService service = new SignalRService();
        // Maps the SignalRService component to the binder from a service built here, so any
        // bindService for that component hands back this binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SignalRService.class),
                service.onBind(new Intent()));
    }

    /** Opens 查车辆 and waits until the map has drawn the trucks around its centre. */
    private static SearchCarActivityTwo openMap(List<SmoothMoveMarker> out) throws Exception {
        Activity home = Screens.home("zhangwei", "123456");
        SearchCarActivityTwo map = Screens.open(home, "查车辆", SearchCarActivityTwo.class);
        // 地图载入后镜头移到武汉，停稳一秒后按中心点取车
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The copy into out is only taken after the wait, by which time the count text reads 8
        // trucks.
        List<SmoothMoveMarker> markers = ReflectionHelpers.getField(map, "smoothMarkers");
        // The result of waitFor is ignored, so openMap does not fail on timeout; callers assert
        // the counts themselves.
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
        // The last six texts of the window are the three status counters, each label followed by
        // its count.
        assertEquals(Arrays.asList("未密闭", "2辆", "超速", "3辆", "超载", "0辆"), texts.subList(texts.size() - 6, texts.size()));

        // 集线器推来鄂A12345（第一辆，行驶在后湖工地→谌家矶消纳场）的新位置，标记移过去
        // 推送在集线器的线程上到来，每次换下标记，所以每一轮重读
        SmoothMoveMarker truck = markers.get(0);
        // A one-element array lets the lambda hand the last seen position out to the range checks
        // after the wait.
        LatLng[] at = new LatLng[1];
        assertTrue(Screens.waitFor(() -> {
            // Each poll first lets 1500 ms of main-looper time pass, so pushed positions and
            // marker moves can land.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            Marker marker = truck.getMarker();
            // The last pushed coordinates are read from preferences under keys ending in the
            // truck's phone number. An empty value means nothing has been pushed yet.
            String lat = BaseApplication.mPref.get("query_latitude86000000001", "");
            String lng = BaseApplication.mPref.get("query_longitude86000000001", "");
            at[0] = marker == null ? null : marker.getPosition();
            // The position must equal the stored values exactly, which shows the marker has
            // reached the latest pushed point and is not still in motion.
            return at[0] != null && !lat.isEmpty() && at[0].latitude == Double.parseDouble(lat) && at[0].longitude == Double.parseDouble(lng);
        }, 10000));
        // The point must lie inside the bounding box of the truck's route.
        assertTrue(at[0].latitude >= 30.6502 && at[0].latitude <= 30.6885);
        assertTrue(at[0].longitude >= 114.2995 && at[0].longitude <= 114.342);

        // 推来的列表里未密闭的鄂A12345在正常的鄂A67890之前：鄂A67890换过标记后点中它，仍是正常
        List<?> phones = ReflectionHelpers.getField(map, "phoneNumber");
        // phoneNumber runs parallel to the markers, so the index of a phone picks that truck's
        // marker.
        SmoothMoveMarker plain = markers.get(phones.indexOf("86000000002"));
        Marker before = plain.getMarker();
        // The test waits until the marker object has been replaced, that is, until the truck has
        // been redrawn after a push.
        assertTrue(Screens.waitFor(() -> plain.getMarker() != null && plain.getMarker() != before, 10000));
        tapMarker(map, plain, "鄂A67890");
        assertEquals("正常", text(map, R.id.vehicle_status));

        // 点中它：单车卡片显示车牌与企业，“详情”打开车辆详情
        tapMarker(map, truck, "鄂A12345");
        assertTrue(Screens.texts(root).contains("武汉江城渣土运输有限公司"));
        map.findViewById(R.id.detail_vehicle).performClick();
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the truck through the phone_number extra.
        assertEquals("86000000001", detail.getStringExtra("phone_number"));
    }

    @Test
    public void mapOpenedAgainShowsTheTrucksAgain() throws Exception {
        // 第二次打开查车辆，镜头停在上次的中心：照样取车
        Activity home = Screens.home("zhangwei", "123456");
        // Two passes. The back button on the title closes each map before the next open.
        for (int i = 0; i < 2; i++) {
            SearchCarActivityTwo map = Screens.open(home, "查车辆", SearchCarActivityTwo.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The message names the pass that failed.
            assertTrue("opening " + (i + 1), Screens.waitFor(() -> Screens.texts(map).contains("8辆车"), 10000));
            map.findViewById(R.id.title_left_text).performClick();
        }
    }

    /** Taps the truck's marker, drawn anew as positions arrive, until its card shows the plate. */
    private static void tapMarker(SearchCarActivityTwo map, SmoothMoveMarker truck, String plate) throws Exception {
        View root = map.getWindow().getDecorView();
        // Each poll rereads truck.getMarker(), because pushes swap the marker. It taps only while
        // the card lacks the plate, so a card that is already shown is not tapped again.
        assertTrue(Screens.waitFor(() -> {
            Marker marker = truck.getMarker();
            if (marker != null && !Screens.texts(root).contains(plate)) {
                map.onMarkerClick(marker);
            }
            return Screens.texts(root).contains(plate);
        }, 10000));
    }

    /** Ids of the GpsHub connections the server holds open. */
    private static List<String> hubConnections() {
        try {
            // GETs the server's list of hub connection ids and parses it as a JSON string array.
            HttpURLConnection connection = (HttpURLConnection) new URL(GlobalUrls.HOST + "signalr/connections").openConnection();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return Arrays.asList(new Gson().fromJson(reader, String[].class));
            }
        } catch (java.io.IOException e) {
            // The unchecked rewrap lets this be called inside waitFor lambdas.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    public void mapReloadedElsewhereKeepsOneHubConnection() throws Exception {
        SearchCarActivityTwo map = openMap(new ArrayList<>());
        // The subscription is opened asynchronously, so the first id list is captured only once
        // exactly one connection exists.
        assertTrue(Screens.waitFor(() -> hubConnections().size() == 1, 10000));
        List<String> first = hubConnections();
        // 地图北移约 2 公里后重新取车并重新订阅：上一条连接断开，只留新的一条
        MapView view = map.findViewById(R.id.map);
        LatLng centre = view.getMap().getCameraPosition().target;
        // Adding 0.02 degrees of latitude is about 0.02 × 111 km ≈ 2.2 km north.
        view.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(centre.latitude + 0.02, centre.longitude)));
        // The map needs the same 3 seconds as in openMap to settle and refetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Screens.waitFor(() -> {
            List<String> open = hubConnections();
            // Comparing the ids, not just the count, shows that the old connection closed and a
            // different one replaced it.
            return open.size() == 1 && !open.equals(first);
        }, 10000));
    }

    @Test
    public void anotherTenantsMapShowsAnAddressOfItsCity() throws Exception {
        // 宜昌的用户把地图移到西陵区学院街道：地图中心的弹窗是那里的车数与地址
        SearchCarActivityTwo map = Screens.open(Screens.home("wangqiang", "yc123456"), "查车辆", SearchCarActivityTwo.class);
        // The first idle lets the map load before the camera moves; the second lets it settle on
        // the new centre and refetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((MapView) map.findViewById(R.id.map)).getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.7050, 111.2950)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Screens.waitFor(() -> Screens.texts(map).containsAll(Arrays.asList("学院街道", "1辆车")), 10000));
    }

    /** 查车辆 → 搜索: the list of the user's trucks, nearest first. */
    private static SearchCarListActivity openList() throws Exception {
        Activity home = Screens.home("zhangwei", "123456");
        SearchCarActivityTwo map = Screens.open(home, "查车辆", SearchCarActivityTwo.class);
        // The map's search button starts the list screen.
        map.findViewById(R.id.search_btn).performClick();
        SearchCarListActivity list = Screens.started(map, SearchCarListActivity.class);
        // The wait result is ignored; callers check the row count.
        Screens.waitFor(() -> rows(list) > 0, 10000);
        return list;
    }

    private static int rows(SearchCarListActivity list) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Counts the adapter's data, not the laid-out child views, so rows off screen also count.
        return ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData().size();
    }

    /** Picks in a filter screen started for a result and hands its result back to the list. */
    private static void pick(SearchCarListActivity list, Class<? extends Activity> type, String... taps) throws Exception {
        // peek leaves the intent queued for Screens.started. The peeked intent is kept so the
        // result can be returned against its request.
        Intent started = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity picker = Screens.started(list, type);
        for (String tap : taps) {
            // Each label is awaited, since picker lists load asynchronously.
            Screens.waitFor(() -> Screens.find(picker.getWindow().getDecorView(), tap) != null, 10000);
            View view = Screens.find(picker.getWindow().getDecorView(), tap);
            (view.isClickable() ? view : (View) view.getParent()).performClick();
        }
        // The last tap has to close the picker; otherwise no result was set.
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent to the list's onActivityResult.
        shadowOf(list).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void listSearchesByPlateAndNarrowsByStatusCompanyAndArea() throws Exception {
        SearchCarListActivity list = openList();
        View root = list.getWindow().getDecorView();
        // 武汉的 10 辆车，一页 10 辆
        assertEquals("10", ((TextView) list.findViewById(R.id.vehicle_count)).getText().toString());
        assertEquals(10, rows(list));

        // 车牌搜索
        ((EditText) list.findViewById(R.id.search_btn)).setText("ad");
        list.findViewById(R.id.button_sure).performClick();
        assertTrue(Screens.waitFor(() -> rows(list) == 1, 10000));
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("鄂AD1234", "通讯中断")));
        ((EditText) list.findViewById(R.id.search_btn)).setText("");
        list.findViewById(R.id.button_sure).performClick();
        assertTrue(Screens.waitFor(() -> rows(list) == 10, 10000));

        // 状态：超速（鄂A34567、鄂AC7890、鄂AE2468）
        list.findViewById(R.id.status).performClick();
        pick(list, SearchCarStatusActivity.class, "超速", "确定");
        assertTrue(Screens.waitFor(() -> rows(list) == 3, 10000));
        // The status label counts the chosen statuses, here 1.
        assertEquals("状态(1)", ((TextView) list.findViewById(R.id.status_text)).getText().toString());
        // 再加企业：武汉洪山通利运输有限公司的超速车只有鄂AE2468
        list.findViewById(R.id.company).performClick();
        pick(list, SearchCarCompanyActivity.class, "武汉洪山通利运输有限公司", "确定");
        assertTrue(Screens.waitFor(() -> rows(list) == 1, 10000));
        assertTrue(Screens.texts(root).contains("鄂AE2468"));

        // 清空条件后选区域：汉阳区的 3 辆车
        list.findViewById(R.id.button_sure).performClick();
        assertTrue(Screens.waitFor(() -> rows(list) == 10, 10000));
        list.findViewById(R.id.area).performClick();
        pick(list, SearchCarAreaActivity.class, "汉阳区", "确定");
        assertTrue(Screens.waitFor(() -> rows(list) == 3, 10000));
        assertTrue(Screens.texts(root).containsAll(Arrays.asList("汉阳区", "鄂A23456", "鄂A34567", "鄂AB5678")));
    }

    @Test
    public void companyPickerSearchesEveryCompanyAgainAfterAChangedKey() throws Exception {
        SearchCarListActivity list = openList();
        list.findViewById(R.id.company).performClick();
        SearchCarCompanyActivity picker = Screens.started(list, SearchCarCompanyActivity.class);
        RecyclerView rows = picker.findViewById(R.id.recycler_view_enterprise);
        // Four companies load before any key is typed.
        assertTrue(Screens.waitFor(() -> rows.getAdapter().getItemCount() == 4, 10000));
        // 搜“江城”只剩一家，改搜“武汉”又是武汉的 4 家企业
        ((EditText) picker.findViewById(R.id.search_btn)).setText("江城");
        // One second of looper time runs any filtering queued by the text change before the rows
        // are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, rows.getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.search_btn)).setText("武汉");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, rows.getAdapter().getItemCount());
        assertTrue(Screens.texts(picker).containsAll(Arrays.asList("武汉江城渣土运输有限公司", "武汉汉阳顺达运输有限公司",
                "武汉楚天建筑垃圾清运有限公司", "武汉洪山通利运输有限公司")));
    }

    @Test
    public void companyPickerShowsEachCompanysTruckCount() throws Exception {
        SearchCarListActivity list = openList();
        list.findViewById(R.id.company).performClick();
        SearchCarCompanyActivity picker = Screens.started(list, SearchCarCompanyActivity.class);
        RecyclerView rows = picker.findViewById(R.id.recycler_view_enterprise);
        assertTrue(Screens.waitFor(() -> rows.getAdapter().getItemCount() == 4, 10000));
        // 武汉江城渣土运输有限公司（Id 1）有 3 辆车，武汉楚天建筑垃圾清运有限公司（Id 3）有 2 辆
        View jiangcheng = (View) Screens.find(rows, "武汉江城渣土运输有限公司").getParent();
        View chutian = (View) Screens.find(rows, "武汉楚天建筑垃圾清运有限公司").getParent();
        assertEquals("3", ((TextView) jiangcheng.findViewById(R.id.enterprise_car_count_item)).getText().toString());
        assertEquals("2", ((TextView) chutian.findViewById(R.id.enterprise_car_count_item)).getText().toString());
    }

    /** Taps the list row that holds the view. */
    private static void tapRow(View view) {
        // Climbs from the view to the child directly under the RecyclerView, which is the row that
        // takes the click. The view must lie inside a RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Searches 鄂A12345 in the truck list and opens its detail. */
    private static CarDetailActivity detailOfA12345() throws Exception {
        SearchCarListActivity list = openList();
        ((EditText) list.findViewById(R.id.search_btn)).setText("A12345");
        list.findViewById(R.id.button_sure).performClick();
        assertTrue(Screens.waitFor(() -> rows(list) == 1, 10000));
        tapRow(Screens.find(list.getWindow().getDecorView(), "鄂A12345"));
        return Screens.started(list, CarDetailActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsStateSiteAndCompanyAndPlaysTodaysTripBack() throws Exception {
        CarDetailActivity detail = detailOfA12345();
        View root = detail.getWindow().getDecorView();
        // Waits until speed, state, site, address and company contacts have all loaded.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).containsAll(Arrays.asList(
                "36 Km/h", "行驶", "江岸区后湖地铁站工地", "武汉市江岸区后湖大道与兴业路交汇处",
                "武汉江城渣土运输有限公司", "陈建国", "027-82710001")), 10000));
        // The out-soil time is the start of today's trip.
        assertEquals(Seed0.today() + " 08:07:00", ((TextView) detail.findViewById(R.id.out_soil_time)).getText().toString());
        // 报警信息一栏载入的页面在应用的资源里
        detail.getAssets().open("html/alerm_info.html").close();

        // 历史轨迹：今天的一趟，点开回放
        detail.findViewById(R.id.rb_historical_trajectory).performClick();
        // Trip rows are labelled start 至 end.
        String trip = Seed0.today() + " 08:07:00至" + Seed0.today() + " 09:32:00";
        assertTrue(Screens.waitFor(() -> Screens.find(root, trip) != null, 10000));
        tapRow(Screens.find(root, trip));
        HistoryTrajectoryDetailActivity track = Screens.started(detail, HistoryTrajectoryDetailActivity.class);
        // The replay marker is set once the track has loaded; only then can playback start.
        Screens.waitFor(() -> ReflectionHelpers.getField(track, "smoothMoveMarker") != null, 10000);
        ((CompoundButton) track.findViewById(R.id.play_pause)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        String middle = text(track, R.id.tv_current_time);
        // Full timestamps compare correctly as strings because of the fixed yyyy-MM-dd HH:mm:ss
        // form. After 15 s the replay must be strictly between start and end.
        assertTrue(middle, middle.compareTo(Seed0.today() + " 08:07:00") > 0 && middle.compareTo(Seed0.today() + " 09:32:00") < 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // After 35 s in all, run_time shows the trip's end time.
        assertEquals("09:32:00", text(track, R.id.run_time));
        assertEquals("武汉市江岸区谌家矶大道", text(track, R.id.tv_location));
    }

    /** Opens the replay of 鄂A12345's trip today, its marker ready to play. */
    private static HistoryTrajectoryDetailActivity todaysTrip() throws Exception {
        CarDetailActivity detail = detailOfA12345();
        View root = detail.getWindow().getDecorView();
        detail.findViewById(R.id.rb_historical_trajectory).performClick();
        String trip = Seed0.today() + " 08:07:00至" + Seed0.today() + " 09:32:00";
        assertTrue(Screens.waitFor(() -> Screens.find(root, trip) != null, 10000));
        tapRow(Screens.find(root, trip));
        HistoryTrajectoryDetailActivity track = Screens.started(detail, HistoryTrajectoryDetailActivity.class);
        Screens.waitFor(() -> ReflectionHelpers.getField(track, "smoothMoveMarker") != null, 10000);
        return track;
    }

    @Test
    public void replayPausedAndPlayedAgainGoesOnFromWhereItStopped() throws Exception {
        HistoryTrajectoryDetailActivity track = todaysTrip();
        CompoundButton play = track.findViewById(R.id.play_pause);
        SeekBar seekBar = track.findViewById(R.id.seekBar);
        play.performClick();
        // Play for 10 s, then pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        play.performClick();
        int paused = seekBar.getProgress();
        // The paused progress has to lie strictly between 10 and 60.
        assertTrue(String.valueOf(paused), paused > 10 && paused < 60);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // 200 ms after resuming, progress may have grown by at most 3. That shows playback went on
        // from the pause and did not restart from 0.
        assertTrue(paused + " -> " + seekBar.getProgress(), seekBar.getProgress() >= paused && seekBar.getProgress() <= paused + 3);
    }

    @Test
    public void replayPlayedAgainAtTheEndOfASeekedTrackStaysAtTheEnd() throws Exception {
        HistoryTrajectoryDetailActivity track = todaysTrip();
        CompoundButton play = track.findViewById(R.id.play_pause);
        SeekBar seekBar = track.findViewById(R.id.seekBar);
        // 拖到一半后放完
        SeekBar.OnSeekBarChangeListener drag = ReflectionHelpers.getField(seekBar, "mOnSeekBarChangeListener");
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(50);
        drag.onStopTrackingTouch(seekBar);
        // 20 s is enough to play out the rest of the track from halfway.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("09:32:00", text(track, R.id.run_time));
        // 放完后再点两下播放：仍停在终点
        play.performClick();
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("09:32:00", text(track, R.id.run_time));
    }

    @Test
    public void drivingBehaviourShowsTheLastSevenDaysOfATruck() throws Exception {
        Activity home = Screens.home("zhangwei", "123456");
        // The static starter launches the screen from home, and Screens.started then picks it up.
        CarInformationActivity.startCarInformationActivity(home, "鄂A12345", 100, "86000000001");
        CarInformationActivity information = Screens.started(home, CarInformationActivity.class);
        RadarView radar = information.findViewById(R.id.radarView);
        BarChart bars = information.findViewById(R.id.bar_chart);
        // The bar data is set only once the seven-day answer has arrived.
        assertTrue(Screens.waitFor(() -> bars.getData() != null, 10000));
        // 近七天 7 趟（每趟 5.9 公里，共 595 分钟）、5 天出车、2 次报警
        assertEquals(Arrays.asList("41公里", "595分钟", "4km/h", "50小时", "2次"), ReflectionHelpers.getField(radar, "vertexText"));
        // One bar per day of the seven.
        assertEquals(7, bars.getData().getEntryCount());
        assertTrue(Screens.texts(information.getWindow().getDecorView()).containsAll(Arrays.asList("鄂A12345", "未密闭")));
    }

    /** Unread alarm messages (MessType 4) of the logged-in user, as the server counts them. */
    private int unreadAlarms() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(GlobalUrls.OFFICIALAPI_BSS + "api/Message/MessageCount").openConnection();
        // A POST without a body; the reply's Data array holds one count per message type.
        connection.setRequestMethod("POST");
        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            JsonObject reply = new Gson().fromJson(reader, JsonObject.class);
            return reply.getAsJsonArray("Data").get(4).getAsJsonObject().get("Count").getAsInt();
        }
    }

    @Test
    public void alarmsOfATruckShowOnTheMapAndItsMessageIsMarkedRead() throws Exception {
        Activity home = Screens.home("zhangwei", "123456");
        // Two alarm messages are unread before the screen opens.
        assertEquals(2, unreadAlarms());
        // 报警消息列表点开未读的预警消息 6：车牌、截止时间、报警类型（2 未密闭）与消息 Id
        Intent intent = new Intent(home, AlarmInfosActivity.class);
        intent.putExtra("alarm_vehicle_no", "鄂A12345");
        intent.putExtra("alarm_end_date_time", TimeUtil.getTimeNow(true));
        intent.putExtra("alarm_type_id", "2");
        intent.putExtra("alarm_title", "未密闭");
        intent.putExtra("alarm_is_read", 6);
        // The activity is built straight from the intent, as the alarm message list would start
        // it.
        AlarmInfosActivity alarms = Robolectric.buildActivity(AlarmInfosActivity.class, intent).setup().get();
        // The duration text is the sign that the alarm has loaded.
        assertTrue(Screens.waitFor(() -> "持续67秒".equals(text(alarms, R.id.alarm_duration)), 10000));
        assertEquals("鄂A12345未密闭", text(alarms, R.id.title_center_text));
        assertEquals("第1次报警", text(alarms, R.id.alarm_num));
        // The alarm happened yesterday at 08:11.
        assertEquals(java.time.LocalDate.now().minusDays(1) + " 08:11:00", text(alarms, R.id.alarm_time));
        assertEquals("武汉市江岸区后湖大道与兴业路交汇处附近", text(alarms, R.id.alarm_location));
        // Opening the message must mark it read on the server, so the unread count drops to 1.
        // Request failures count as not yet.
        assertTrue(Screens.waitFor(() -> {
            try {
                return unreadAlarms() == 1;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
    }

    @Test
    public void alarmTabOpensAllAlarmsOfATruckAndATappedRowShowsThatAlarm() throws Exception {
        CarDetailActivity detail = detailOfA12345();
        detail.findViewById(R.id.rb_alarm_information).performClick();
        // 报警信息页上“全部报警”一行被点时，页面这样调用 toAndroid（类型 0 为全部）
        WebView page = detail.findViewById(R.id.alarm_infos);
        // Takes the JavaScript interface the fragment registered on the WebView as toAndroid.
        AlarmInfosFragment.MyJavaScriptInterface toAndroid = (AlarmInfosFragment.MyJavaScriptInterface) shadowOf(page).getJavascriptInterface("toAndroid");
        // The argument is comma-separated: alarm type, end time and title.
        toAndroid.click("0," + TimeUtil.getTimeNow(true) + ",全部报警");
        AlarmInfosActivity alarms = Screens.started(detail, AlarmInfosActivity.class);
        RecyclerView rows = alarms.findViewById(R.id.alarm_list);
        // 鄂A12345 的两次报警，新的在前：昨天的未密闭、三天前的偏离路线
        assertTrue(Screens.waitFor(() -> rows.getChildCount() == 2, 10000));
        assertEquals("持续67秒", text(alarms, R.id.alarm_duration));
        // The second row is the older alarm, lasting 104 s.
        rows.getChildAt(1).performClick();
        assertEquals("持续104秒", text(alarms, R.id.alarm_duration));
        assertEquals("第1次报警", text(alarms, R.id.alarm_num));
        assertEquals(java.time.LocalDate.now().minusDays(3) + " 11:11:00", text(alarms, R.id.alarm_time));
    }

    @Test
    public void emptyAnswersShowTheirMessages() throws Exception {
        // 没有这个车牌：列表为空，车数 0
        SearchCarListActivity list = openList();
        ((EditText) list.findViewById(R.id.search_btn)).setText("鄂Z99999");
        list.findViewById(R.id.button_sure).performClick();
        // An unknown plate leaves the list empty.
        assertTrue(Screens.waitFor(() -> rows(list) == 0, 10000));
        assertEquals("0", text(list, R.id.vehicle_count));
        // 这辆车没有超速报警（类型 1）：提示没有相关数据
        Intent intent = new Intent(list, AlarmInfosActivity.class);
        intent.putExtra("alarm_vehicle_no", "鄂A12345");
        intent.putExtra("alarm_end_date_time", TimeUtil.getTimeNow(true));
        intent.putExtra("alarm_type_id", "1");
        AlarmInfosActivity alarms = Robolectric.buildActivity(AlarmInfosActivity.class, intent).setup().get();
        // Without alarms of that type, a toast appears and the count field reads 加载失败.
        assertTrue(Screens.waitFor(() -> "没有相关数据".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("加载失败", text(alarms, R.id.alarm_num));
    }

    @Test
    public void detailWhenTheServerIsGoneOffersARetry() throws Exception {
        // 列表之后服务器不再应答：轨迹列表提示网络错误并可点击重试
        SearchCarListActivity list = openList();
        // The list rows are already loaded, so they stay on screen after the stop.
        server.stop();
        // The row is tapped after the stop, so every detail request fails.
        tapRow(((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0));
        CarDetailActivity detail = Screens.started(list, CarDetailActivity.class);
        detail.findViewById(R.id.rb_historical_trajectory).performClick();
        assertTrue(Screens.waitFor(() -> Screens.find(detail.getWindow().getDecorView(), "网络错误，请点击重试") != null, 10000));
        assertEquals("错误码：1002\n网络连接失败", ShadowToast.getTextOfLatestToast());
    }

    /** Dates as the seed's Day 0 gives them. */
    private static final class Seed0 {
        static String today() {
            // LocalDate.toString gives yyyy-MM-dd, the date part of the times the screens show.
            return java.time.LocalDate.now().toString();
        }
    }
}
