package prinenor.com.trafficlaw.ui.statisticalReport;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.ServerTest;
import java.time.Duration;
import java.time.LocalDate;
import prinenor.com.trafficlaw.ui.checkEnterprise.EnterpriseDetailActivityTwo;
import prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.activity.KeyMonitorAreaActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.activity.VehicleInstallDetailActivity;

import static prinenor.com.trafficlaw.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 统计报表: the report menu from the server and one report of each section, its figures computed
 * by the stand-in server from the seed world; the region choice and the period change them.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends ServerTest {

    private static final class Seed {
        static String date(int day) {
            return LocalDate.now().plusDays(day).toString();
        }
    }

    private static StatisticalReportActivityTwo report() throws Exception {
        StatisticalReportActivityTwo report = Screens.open(Screens.home("zhangwei", "123456"), "统计报表",
                StatisticalReportActivityTwo.class);
        Screens.waitFor(() -> report.findViewById(R.id.special_img).getVisibility() == View.VISIBLE
                && texts(report).contains("100.0%"), 10000);
        return report;
    }

    /** Collapses the header as a scroll would, picks the section and opens the report of that name. */
    private static StatisticBaseActivity open(StatisticalReportActivityTwo report, int section, String name,
                                              String shown) throws Exception {
        while (shadowOf(report).getNextStartedActivity() != null) {
            // 之前的启动（权限请求）不算
        }
        ((AppBarLayout) report.findViewById(R.id.app_bar)).setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // collapsed, the header shows the row of section images in place of the menu
        assertTrue(report.findViewById(section).isShown());
        report.findViewById(section).performClick();
        // the header's offset updates refill the list; a tap counts once a frame has laid it out
        for (int i = 0; i < 10 && shadowOf(report).peekNextStartedActivity() == null; i++) {
            report.findViewById(R.id.recycler_view).requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Screens.find(report.findViewById(R.id.recycler_view), name).performClick();
        }
        StatisticBaseActivity page = Screens.started(report, StatisticBaseActivity.class);
        Screens.waitFor(() -> texts(page).contains(shown), 10000);
        return page;
    }

    private static void tap(Activity activity, String text, String shown) throws Exception {
        Screens.find(activity.getWindow().getDecorView(), text).performClick();
        Screens.waitFor(() -> texts(activity).contains(shown), 10000);
    }

    /** Picks a period in the report's own date dialog (选择时间), day by day in its date pickers. */
    private static void choosePeriod(Activity page, LocalDate from, LocalDate to) {
        page.findViewById(R.id.select_tv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        pickDate(sheet, R.id.start_tv, from);
        pickDate(sheet, R.id.end_tv, to);
        sheet.findViewById(R.id.ok_tv).performClick();
    }

    private static void pickDate(Dialog sheet, int field, LocalDate date) {
        sheet.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Float> values(Chart<?> chart) {
        List<Float> values = new ArrayList<>();
        for (Entry entry : chart.getData().getDataSetByIndex(0).getValues()) values.add(entry.getY());
        return values;
    }

    @Test
    public void reportMenuAndEnterpriseOnlineRates() throws Exception {
        StatisticalReportActivityTwo report = report();
        // the sections of the server's report menu, its common reports, and the first enterprise online today
        assertTrue(texts(report).containsAll(Arrays.asList("区域统计", "企业统计", "工地统计", "消纳点统计", "车辆统计",
                "专题统计", "常用统计报表", "区域出土量", "重点监控区域", "汉阳区      武汉汉阳顺达运输有限公司")));
        report.findViewById(R.id.company_online_rate_ll).performClick();
        CompanyRateActivity rates = Screens.started(report, CompanyRateActivity.class);
        Screens.waitFor(() -> texts(rates).contains("武汉江城渣土运输有限公司"), 10000);
        // 鄂AD1234 is 离线 with nothing today: 2 of 3
        assertEquals(Arrays.asList("江岸区", "武汉江城渣土运输有限公司", "66.7%"),
                texts(rates).subList(texts(rates).size() - 3, texts(rates).size()));
    }

    @Test
    public void areaUnearthedByDayAndSiteAndByTheChosenRegion() throws Exception {
        StatisticBaseActivity page = open(report(), R.id.area_img, "区域出土量", "江汉区王家墩中心项目");
        // today's sites, and the city's trips of the last 7 days
        assertTrue(texts(page).containsAll(Arrays.asList("江汉区王家墩中心项目", "36.0", "武昌区中北路商业综合体")));
        assertEquals(Arrays.asList(174f, 190f, 158f, 174f, 142f, 124f, 158f), values((Chart<?>) page.findViewById(R.id.line_char)));
        page.findViewById(R.id.title_right_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.waitFor(() -> Screens.find(dialog.getWindow().getDecorView(), "江汉区") != null, 10000);
        Screens.find(dialog.getWindow().getDecorView(), "江汉区").performClick();
        dialog.findViewById(R.id.title_right_text).performClick();
        Screens.waitFor(() -> !texts(page).contains("武昌区中北路商业综合体") && !texts(page).contains("加载中..."), 10000);
        assertTrue(texts(page).containsAll(Arrays.asList("江汉区王家墩中心项目", "36.0")));
        assertEquals(Arrays.asList(34f, 16f, 54f, 34f, 0f, 18f, 36f), values((Chart<?>) page.findViewById(R.id.line_char)));
        // opened again, 日 tapped and closed before its figures arrive: they are dropped, no crash
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<StatisticBaseActivity> again = Robolectric.buildActivity(StatisticBaseActivity.class, page.getIntent()).setup();
            again.get().findViewById(R.id.day_rb).performClick();
            again.destroy();
            Screens.waitFor(() -> !crashes.isEmpty(), 1000);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void enterprisesByUnearthedVolumeTodayAndThisWeek() throws Exception {
        StatisticBaseActivity page = open(report(), R.id.company_img, "出土量最多企业", "武汉江城渣土运输有限公司");
        // the trips of each enterprise's trucks, most first
        List<String> texts = texts(page);
        assertEquals(Arrays.asList("江岸区", "武汉江城渣土运输有限公司", "54.0", "汉阳区", "武汉汉阳顺达运输有限公司", "52.0"),
                texts.subList(texts.indexOf("江岸区"), texts.indexOf("江岸区") + 6));
        tap(page, "周", Seed.date(-6) + " - " + Seed.date(0));
        texts = texts(page);
        assertEquals(Arrays.asList("汉阳区", "武汉汉阳顺达运输有限公司", "368.0", "江岸区", "武汉江城渣土运输有限公司", "316.0"),
                texts.subList(texts.indexOf("汉阳区"), texts.indexOf("汉阳区") + 6));
        // a period of its own from a day 1-9 (sent unpadded, 2026/12/9): the trips of days -6 to -4 only
        LocalDate week = LocalDate.now().minusDays(6);
        LocalDate from = week.minusDays(Math.max(0, week.getDayOfMonth() - 9));
        choosePeriod(page, from, LocalDate.now().minusDays(4));
        Screens.waitFor(() -> texts(page).contains(from + " - " + Seed.date(-4)), 10000);
        texts = texts(page);
        assertEquals(Arrays.asList("江岸区", "武汉江城渣土运输有限公司", "158.0", "汉阳区", "武汉汉阳顺达运输有限公司", "156.0"),
                texts.subList(texts.indexOf("江岸区"), texts.indexOf("江岸区") + 6));
    }

    @Test
    public void enterprisesByOverspeedRate() throws Exception {
        StatisticBaseActivity page = open(report(), R.id.company_img, "超速率最高企业", "武汉汉阳顺达运输有限公司");
        tap(page, "周", "0.14%");
        // this week's overspeed alarms of each enterprise's trucks, 10 minutes each, per km of their trips
        List<String> texts = texts(page);
        assertEquals(Arrays.asList("汉阳区", "武汉汉阳顺达运输有限公司", "0.14%", "武昌区", "武汉楚天建筑垃圾清运有限公司", "0.08%",
                "洪山区", "武汉洪山通利运输有限公司", "0.06%"), texts.subList(texts.indexOf("汉阳区"), texts.indexOf("汉阳区") + 9));
    }

    @Test
    public void sitesUnearthingInAdvance() throws Exception {
        StatisticBaseActivity page = open(report(), R.id.side_img, "提前出土工地", "各区提前出土工地对比(个)");
        Screens.waitFor(() -> texts(page).contains(Seed.date(-6) + "至" + Seed.date(0)), 10000);
        // 武昌区中北路商业综合体 (提前) unearthed this week; nothing the week before
        assertTrue(texts(page).contains("1"));
        tap(page, "上周", Seed.date(-13) + "至" + Seed.date(-7));
        assertTrue(texts(page).contains("0"));
    }

    @Test
    public void siteUnearthPieShowsEqualCountsAsTwoEqualSlices() throws Exception {
        StatisticBaseActivity page = open(report(), R.id.side_img, "工地出土情况", "武汉市工地出土情况");
        // today 江岸区 has one site reported (101, 核准) and one unearthing (101)
        tap(page, "江岸区", "江岸区工地出土情况");
        // the pager keeps the 武汉市 page too: the pie is the one on the 江岸区 page
        View pane = Screens.find(page.getWindow().getDecorView(), "江岸区工地出土情况");
        while (pane.findViewById(R.id.site_unearth_pchart) == null) pane = (View) pane.getParent();
        Chart<?> pie = pane.findViewById(R.id.site_unearth_pchart);
        assertEquals(Arrays.asList(1f, 1f), values(pie));
    }

    @Test
    public void unloadPointsByConsumedVolume() throws Exception {
        StatisticBaseActivity page = open(report(), R.id.unload_img, "消纳量最多消纳点", "江岸区谌家矶消纳场");
        List<String> texts = texts(page);
        assertEquals(Arrays.asList("江岸区谌家矶消纳场", "54.0", "汉阳区", "汉阳区黄金口消纳场", "52.0", "洪山区",
                "洪山区青菱湖回填点", "52.0", "4", "武昌区", "武昌区白沙洲消纳点", "0.0"),
                texts.subList(texts.indexOf("江岸区谌家矶消纳场"), texts.size()));
    }

    @Test
    public void vehiclesByOnlineHoursAndTheirInstalls() throws Exception {
        StatisticalReportActivityTwo report = report();
        StatisticBaseActivity page = open(report, R.id.vehicle_img, "上线时长最高车辆", "鄂AE2468");
        // hours of the trucks' trips in the last 7 days, and the days they were online
        List<String> texts = texts(page);
        assertEquals(Arrays.asList("武汉洪山通利运输有限公司", "鄂AE2468", "71.4", "12.7", "武汉洪山通利运输有限公司", "鄂A56789"),
                texts.subList(texts.indexOf("鄂AE2468") - 1, texts.indexOf("鄂AE2468") + 5));
        // the 10 trucks fill the first page; the second one is empty and the rows stay
        ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.universal_rv)).scrollToPosition(10);
        Screens.waitFor(() -> texts(page).contains("没有更多数据") || texts(page).contains("暂无数据"), 10000);
        assertFalse(texts(page).contains("暂无数据"));
        assertTrue(texts(page).containsAll(Arrays.asList("鄂AD1234", "没有更多数据")));
        ((android.support.v7.widget.RecyclerView) report.findViewById(R.id.recycler_view)).scrollToPosition(11);
        StatisticBaseActivity installs = open(report, R.id.vehicle_img, "已装设备车辆统计", "武汉市已装设备数(台)");
        // installed trucks by district, installs by day
        assertEquals(Arrays.asList(3f, 0f, 0f, 3f, 2f, 2f), values((Chart<?>) installs.findViewById(R.id.vehicle_hChart)));
        assertEquals(Arrays.asList(1f, 0f, 0f, 0f, 0f, 0f, 1f), values((Chart<?>) installs.findViewById(R.id.vehicle_chart_r)));
        tap(installs, "江岸区", "武汉江城渣土运输有限公司");
        assertTrue(texts(installs).contains("3台"));
        ((View) Screens.find(installs.getWindow().getDecorView(), "武汉江城渣土运输有限公司").getParent()).performClick();
        VehicleInstallDetailActivity detail = Screens.started(installs, VehicleInstallDetailActivity.class);
        Screens.waitFor(() -> texts(detail).contains("车牌号：鄂AD1234"), 10000);
        // this week's installs of the enterprise, with their pictures
        assertTrue(texts(detail).containsAll(Arrays.asList("安装时间:" + Seed.date(0) + " 07:20", "设备主机", "摄像头")));
    }

    @Test
    public void keyMonitoringAreaWithTheTripsInside() throws Exception {
        StatisticBaseActivity page = open(report(), R.id.special_img, "重点监控区域", "白沙洲大道重点监控区域");
        Screens.find(page.getWindow().getDecorView(), "白沙洲大道重点监控区域").performClick();
        KeyMonitorAreaActivity area = Screens.started(page, KeyMonitorAreaActivity.class);
        Screens.waitFor(() -> texts(area).contains("鄂AC7890"), 10000);
        // today's trips to or from a place inside the fence
        List<String> texts = texts(area);
        assertEquals(Arrays.asList("3", "武汉楚天建筑垃圾清运有限公司", "鄂AC7890", "2", "武汉洪山通利运输有限公司", "鄂AE2468", "1"),
                texts.subList(texts.indexOf("鄂AC7890") - 2, texts.size()));
    }

    @Test
    public void aUserGrantedOnlyTheAreaReportsSeesOnlyThem() throws Exception {
        StatisticalReportActivityTwo report = Screens.open(Screens.home("lina", "lina2024"), "统计报表",
                StatisticalReportActivityTwo.class);
        Screens.waitFor(() -> report.findViewById(R.id.area_img).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, report.findViewById(R.id.company_img).getVisibility());
        assertEquals(Arrays.asList("常用统计报表", "区域出土量", "区域可疑工地"),
                Screens.texts(report.findViewById(R.id.recycler_view)));
        // with one row of section images the header still collapses far enough to show the section's own list
        open(report, R.id.area_img, "区域超速率", "汉阳区");
    }

    @Test
    public void failedRequestOffersARetry() throws Exception {
        StatisticalReportActivityTwo report = report();
        server.stop();
        report.findViewById(R.id.company_online_rate_ll).performClick();
        CompanyRateActivity rates = Screens.started(report, CompanyRateActivity.class);
        assertTrue(Screens.waitFor(() -> texts(rates).contains("加载失败，点击重试"), 10000));
    }
}
