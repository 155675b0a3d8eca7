package prinenor.com.trafficlaw.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

/**
 * Stand-in routes of the enterprise checks (查企业: an enterprise's detail and base information)
 * and of the statistical reports (统计报表). Every figure is computed from the seed world and the
 * request:
 * <ul>
 * <li>period: Type 1 yesterday, 2 today, 3 the last 7 days, 6 the 7 days before, 4 the last 30
 * days, otherwise (or without Type) BeginDate..EndDate (yyyy-MM-dd or yyyy/MM/dd, month and day padded or not as the
 * date dialog sends them, time ignored; unreadable: the last 7 days);</li>
 * <li>area: DepartmentName or DepartmentId among the user's tenant's regions; a city (code ending
 * in 00) or an unknown one stands for all of the tenant's regions;</li>
 * <li>unearthed volume: trips by the site's region; consumed volume: trips by the unload point's
 * region; a truck is online on a day when it made a trip or raised an alarm that day, and today also
 * when its state is not 离线; online hours are the trips' hours;</li>
 * <li>alarms: AlarmType 100 未密闭, 101 超载, 106 超速 (on GetEnterpriseAlarm, as the app reads it there, 101
 * 超速), each counted as {@link #ALARM_MINUTES} minutes; mileage is the straight distance from site to unload
 * point per trip;</li>
 * <li>suspicious site: State 报未出 with trips; black site: State 未报出 with trips; in advance:
 * State 提前 with trips; suspicious unload point: State 停工 with trips;</li>
 * <li>device installs (installs.json) and fences (fences.json, a trip enters a fence when its
 * site or unload point lies inside).</li>
 * </ul>
 */
class ReportRoutes {

    private static final int OK = 200;
    /** 每条报警计入的时长（分钟） */
    static final int ALARM_MINUTES = 10;
    private static final String OFFLINE = "离线";
    private static final String INSTALL_PATH = "attfile/install/";

    private final StandInServer mServer;
    private final Seed mSeed;

    ReportRoutes(StandInServer server) {
        mServer = server;
        mSeed = server.mSeed;
        server.context("/" + INSTALL_PATH, this::installPicture);
        server.route("/api/AppReports/GetEnterpriseDetail", this::enterpriseDetail);
        server.route("/api/AppReports/GetEnterpriseBacis", this::enterpriseBasis);
        server.route("/api/AppReports/GetTypeTime", this::typeTime);
        server.route("/api/AppReports/RegionVehicleOnLine", this::regionOnline);
        server.route("/api/AppReports/GetRegionUnearthed", r -> regionVolumes(r, true));
        server.route("/api/AppReports/GetRegionConsumptive", r -> regionVolumes(r, false));
        server.route("/api/AppReports/GetRegionSusUnearthed", r -> suspicious(r, true));
        server.route("/api/AppReports/GetRegionSusConsumptive", r -> suspicious(r, false));
        server.route("/api/AppReports/GetRegionAlarm", this::regionAlarm);
        server.route("/api/AppReports/GetSiteRank", r -> rank(r, true));
        server.route("/api/AppReports/GetUnLoadRank", r -> rank(r, false));
        server.route("/api/AppReports/GetInAdvanceSite", r -> sitesByState(r, "提前", "InAdvanceSiteDayModel",
                "InadvanceSiteRegionModel", "SiteCount"));
        server.route("/api/AppReports/GetBlackSiteStatic", r -> sitesByState(r, "未报出", "BlackSiteStaticDayModel",
                "BlackSiteRegionModel", "TotalCount"));
        server.route("/api/AppReports/GetSiteStatic", this::siteStatic);
        server.route("/api/AppReports/GetVehicleOnLine", this::vehicleOnline);
        server.route("/api/appReports/getVehicleAlarm", this::vehicleAlarm);
        server.route("/api/appReports/GetInstallVehicle", this::installs);
        server.route("/api/appReports/GetInstallVehicleImgs", this::installPictures);
        server.route("/api/AppReports/GetEnterpriseAlarm", this::enterpriseAlarm);
        server.route("/api/appReports/EnterpriseVehicleOnLine", r -> enterpriseOnline(r, period(r)));
        server.route("/api/appReports/GetEnterpriseTheWholePoint", r -> enterpriseOnline(r, new int[]{0, 0}));
        server.route("/api/appReports/GetEnterpriseSiteCube", this::enterpriseCube);
        server.route("/api/appReports/getFenceList", this::fences);
        server.route("/api/appReports/getVehicleFenceTrips", this::fenceTrips);
    }

    // ---- 企业 ----

    // 企业详情：基本信息与车辆（全部、未密闭、超速、超载）；EnterpriseId 为列表，取第一家
    private Object enterpriseDetail(StandInServer.Request r) {
        Seed.Enterprise e = enterpriseOf(r);
        int[] p = period(r);
        List<Seed.Truck> trucks = trucksOf(e);
        Map<String, Object> data = map("EnterpriseId", e.Id, "EnterpriseName", e.Name, "LegalName", e.Contact,
                "ContactPhone", e.Phone, "Address", e.Address, "Parking", e.Parking, "Total", trucks.size());
        List<Object> all = new ArrayList<>();
        for (Seed.Truck t : trucks) {
            all.add(vehicle(t, alarmsOf(t, p, -1).size(), 0));
        }
        data.put("EnterpriseVeh", all);
        data.put("EnterpriseUnsealedVeh", alarmed(trucks, p, 100));
        data.put("EnterpriseSpeedVeh", alarmed(trucks, p, 106));
        data.put("EnterpriseOverLoadVeh", alarmed(trucks, p, 101));
        return data;
    }

    // 有该类报警的车辆，Score 为报警条数
    private List<Object> alarmed(List<Seed.Truck> trucks, int[] p, int alarmType) {
        List<Object> list = new ArrayList<>();
        for (Seed.Truck t : trucks) {
            int n = alarmsOf(t, p, alarmType).size();
            if (n > 0) list.add(vehicle(t, n, alarmType));
        }
        return list;
    }

    // VehStatus：1 行驶、2 停车（上线），5 离线，6 未装设备
    private Map<String, Object> vehicle(Seed.Truck t, int score, int alarmType) {
        int status = install(t) == null ? 6 : "行驶".equals(t.State) ? 1 : "停车".equals(t.State) ? 2 : 5;
        return map("VehicleNo", t.Plate, "Score", score, "DeviceNo", t.DeviceNo, "AlarmType", alarmType,
                "VehStatus", status);
    }

    // 企业基本信息：综合评分 = 100 - 5 × 期间报警数，排名在本租户企业中；每日上线车辆为期末前 7 天
    private Object enterpriseBasis(StandInServer.Request r) {
        Seed.Enterprise e = enterpriseOf(r);
        int[] p = period(r);
        List<Seed.Enterprise> all = mServer.enterprisesOf(r.user().TenantId, null);
        Map<String, Object> data = map("EnterpriseId", e.Id, "EnterpriseName", e.Name,
                "OnLineCube", volume(tripsOf(p, trip -> truckOf(trip).EnterpriseId == e.Id)),
                "OverallRatings", rating(e, p),
                "OVeralRank", rankOf(e, all, x -> -rating(x, p)),
                "UnsealedRank", rankOf(e, all, x -> alarmsOf(trucksOf(x), p, 100)),
                "SpeedRank", rankOf(e, all, x -> alarmsOf(trucksOf(x), p, 106)),
                "NoOnLineRank", rankOf(e, all, x -> offlineDays(trucksOf(x), p)),
                "EnterpriseAddress", e.Address);
        List<Object> ratings = new ArrayList<>();
        List<Object> online = new ArrayList<>();
        for (int day = p[1] - 6; day <= p[1]; day++) {
            int[] d = {day, day};
            String week = LocalDate.now().plusDays(day).getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT,
                    java.util.Locale.CHINA);
            ratings.add(map("Day", Seed.date(day), "Week", week, "OverallRatings", rating(e, d)));
            int n = 0;
            for (Seed.Truck t : trucksOf(e)) if (online(t, day)) n++;
            online.add(map("Day", Seed.date(day), "Week", week, "TotalVeh", trucksOf(e).size(), "TotalOnLineVeh", n));
        }
        data.put("EnterpriseDayRatings", ratings);
        data.put("EnterpriseDayOnLine", online);
        return data;
    }

    private int rating(Seed.Enterprise e, int[] p) {
        return Math.max(0, 100 - 5 * alarmsOf(trucksOf(e), p, -1));
    }

    // 按 key 升序的名次（并列同名次）
    private int rankOf(Seed.Enterprise e, List<Seed.Enterprise> all, ToDoubleFunction<Seed.Enterprise> key) {
        int rank = 1;
        for (Seed.Enterprise x : all) if (key.applyAsDouble(x) < key.applyAsDouble(e)) rank++;
        return rank;
    }

    private Seed.Enterprise enterpriseOf(StandInServer.Request r) {
        JsonElement ids = r.body().get("EnterpriseId");
        int id = ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0
                ? ids.getAsJsonArray().get(0).getAsInt() : r.intValue("EnterpriseId", 0);
        Seed.Enterprise e = mSeed.enterprise(id);
        if (e == null || !mSeed.regionIdsOf(r.user().TenantId).contains(e.RegionId)) {
            throw new StandInServer.Failure(OK, 404, "企业不存在");
        }
        return e;
    }

    // ---- 时间 ----

    private Object typeTime(StandInServer.Request r) {
        int[] p = period(r);
        return map("BeginDate", Seed.date(p[0]), "EndDate", Seed.date(p[1]));
    }

    /** 请求的时段：相对今天的 {起, 止} 天数 */
    static int[] period(StandInServer.Request r) {
        switch (r.intValue("Type", 5)) {
            case 1:
                return new int[]{-1, -1};
            case 2:
                return new int[]{0, 0};
            case 3:
                return new int[]{-6, 0};
            case 6:
                return new int[]{-13, -7};
            case 4:
                return new int[]{-29, 0};
            default:
                Integer from = day(r.text("BeginDate"));
                Integer to = day(r.text("EndDate"));
                return from == null || to == null ? new int[]{-6, 0} : new int[]{from, to};
        }
    }

    private static Integer day(String text) {
        if (text == null) return null;
        try {
            String[] ymd = text.trim().split("[ T]")[0].split("[-/]");
            LocalDate date = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            return date.getYear() < 2010 ? null : (int) ChronoUnit.DAYS.between(LocalDate.now(), date);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- 区域统计 ----

    // 市：各区平均上线率；区：区内各企业上线率
    private Object regionOnline(StandInServer.Request r) {
        int[] p = period(r);
        Seed.Region region = region(r);
        List<Seed.Truck> trucks = trucksIn(area(r));
        List<Object> list = new ArrayList<>();
        if (region == null || isCity(region)) {
            for (Seed.Region d : districts(r)) {
                list.add(map("Name", d.Name, "OnLineRate", rate(trucksIn(Collections.singletonList(d.Id)), p), "Id", d.Id));
            }
        } else {
            for (Seed.Enterprise e : mServer.enterprisesOf(r.user().TenantId, null)) {
                if (e.RegionId == region.Id) list.add(map("Name", e.Name, "OnLineRate", rate(trucksOf(e), p), "Id", e.Id));
            }
        }
        double hours = 0;
        for (Seed.Trip t : tripsOf(p, t -> trucks.contains(truckOf(t)))) hours += hours(t);
        return map("Hour", String.valueOf(round(hours, 1)), "VehicleNo", String.valueOf(trucks.size()),
                "AvgOnLineRate", rate(trucks, p), "VehicleOnLine", list);
    }

    // 出土量（按工地所在区）或消纳量（按消纳点所在区）：每日量（Day 为 yyyyMMdd，至少期末前 7 天）与工地/消纳点排名
    private Object regionVolumes(StandInServer.Request r, boolean unearthed) {
        int[] p = period(r);
        List<Integer> area = area(r);
        Predicate<Seed.Trip> inArea = t -> area.contains(unearthed ? mSeed.site(t.SiteId).RegionId
                : mSeed.unload(t.UnloadId).RegionId);
        List<Object> days = new ArrayList<>();
        for (int day = Math.min(p[0], p[1] - 6); day <= p[1]; day++) {
            final int d = day;
            days.add(map("Day", Seed.date(day).replace("-", ""), "Unearthed",
                    volume(tripsOf(new int[]{d, d}, inArea))));
        }
        List<Map<String, Object>> rank = new ArrayList<>();
        for (int id : placesIn(area, unearthed)) {
            int v = volume(tripsOf(p, t -> inArea.test(t) && (unearthed ? t.SiteId : t.UnloadId) == id));
            if (v == 0) continue;
            int regionId = unearthed ? mSeed.site(id).RegionId : mSeed.unload(id).RegionId;
            rank.add(map("Id", id, "DeptmentName", mSeed.region(regionId).Name,
                    "SiteName", unearthed ? mSeed.site(id).Name : mSeed.unload(id).Name, "Unearthed", v));
        }
        sort(rank, "Unearthed", true);
        return map("BeginDateValue", Seed.date(p[0]), "EndDateValue", Seed.date(p[1]),
                "UnearthedDetailModel", days, "UnearthedDetailRankModel", rank);
    }

    // 可疑工地（报未出却有出土）或可疑消纳点（停工却有消纳）
    private Object suspicious(StandInServer.Request r, boolean sites) {
        int[] p = period(r);
        List<Integer> area = area(r);
        List<Integer> places = new ArrayList<>();
        for (int id : placesIn(area, sites)) {
            String state = sites ? mSeed.site(id).State : mSeed.unload(id).State;
            if ((sites ? "报未出" : "停工").equals(state)) places.add(id);
        }
        Predicate<Seed.Trip> at = t -> places.contains(sites ? t.SiteId : t.UnloadId);
        List<Object> days = new ArrayList<>();
        for (int day = p[0]; day <= p[1]; day++) {
            final int d = day;
            List<Integer> seen = new ArrayList<>();
            for (Seed.Trip t : tripsOf(p, t -> t.Day == d && at.test(t))) {
                int id = sites ? t.SiteId : t.UnloadId;
                if (!seen.contains(id)) seen.add(id);
            }
            days.add(map("Day", Seed.date(day), "UnLoadCount", seen.size()));
        }
        List<Map<String, Object>> rank = new ArrayList<>();
        for (int id : places) {
            int v = volume(tripsOf(p, t -> at.test(t) && (sites ? t.SiteId : t.UnloadId) == id));
            if (v > 0) rank.add(map("UnLoadName", sites ? mSeed.site(id).Name : mSeed.unload(id).Name, "Unearthed", v));
        }
        sort(rank, "Unearthed", true);
        return map("TotalCount", rank.size(), "SusUnearthedDetailModel", days, "SusUnearthedDetailRankModel", rank);
    }

    // 各区违规比率：报警时长 / 里程
    private Object regionAlarm(StandInServer.Request r) {
        int[] p = period(r);
        List<Integer> types = alarmTypes(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Seed.Region d : districts(r)) {
            List<Seed.Truck> trucks = trucksIn(Collections.singletonList(d.Id));
            Map<String, Object> item = violation(trucks, p, types);
            item.put("Id", d.Id);
            item.put("RegionName", d.Name);
            list.add(item);
        }
        sort(list, "Rate", true);
        return page(list, r);
    }

    private Map<String, Object> violation(List<Seed.Truck> trucks, int[] p, List<Integer> types) {
        int mins = 0;
        for (int type : types) mins += ALARM_MINUTES * alarmsOf(trucks, p, type);
        double km = 0;
        for (Seed.Trip t : tripsOf(p, t -> trucks.contains(truckOf(t)))) km += km(t);
        return map("Rate", km == 0 ? 0.0 : round(mins / km, 2), "TotalVeh", trucks.size(), "TotalMins", mins,
                "TotalMileage", round(km, 1));
    }

    // ---- 工地、消纳点统计 ----

    // 工地（出土量）或消纳点（消纳量）排名，量在 Rate；OrderBy 1 最多在前，2 最少在前
    private Object rank(StandInServer.Request r, boolean sites) {
        int[] p = period(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : placesIn(area(r), sites)) {
            int v = volume(tripsOf(p, t -> (sites ? t.SiteId : t.UnloadId) == id));
            int regionId = sites ? mSeed.site(id).RegionId : mSeed.unload(id).RegionId;
            list.add(map("Id", id, "RegionName", mSeed.region(regionId).Name,
                    "SiteName", sites ? mSeed.site(id).Name : mSeed.unload(id).Name, "Rate", (double) v));
        }
        sort(list, "Rate", r.intValue("OrderBy", 1) == 1);
        return list;
    }

    // 某状态的工地中期间有出土的：总数、每日数、各区数
    private Object sitesByState(StandInServer.Request r, String state, String dayKey, String regionKey, String countKey) {
        int[] p = period(r);
        List<Integer> area = area(r);
        List<Object> days = new ArrayList<>();
        for (int day = p[0]; day <= p[1]; day++) {
            days.add(map("Day", Seed.date(day), "TotalCount".equals(countKey) ? "TotalCount" : "SiteCount",
                    sitesWithTrips(area, state, new int[]{day, day}).size()));
        }
        List<Object> regions = new ArrayList<>();
        for (Seed.Region d : districts(r)) {
            if (!area.contains(d.Id)) continue;
            regions.add(map("RegionName", d.Name, countKey,
                    sitesWithTrips(Collections.singletonList(d.Id), state, p).size()));
        }
        return map("TotalCount", sitesWithTrips(area, state, p).size(),
                "DayTime", Seed.date(p[0]) + "至" + Seed.date(p[1]), dayKey, days, regionKey, regions);
    }

    private List<Integer> sitesWithTrips(List<Integer> area, String state, int[] p) {
        List<Integer> list = new ArrayList<>();
        for (int id : placesIn(area, true)) {
            if (state.equals(mSeed.site(id).State) && !tripsOf(p, t -> t.SiteId == id).isEmpty()) list.add(id);
        }
        return list;
    }

    // 工地出土情况：各区报出土（核准、报出土）的工地数、实际出土的工地数与出土量；合计为工地数
    private Object siteStatic(StandInServer.Request r) {
        int[] p = period(r);
        List<Integer> area = area(r);
        List<Object> list = new ArrayList<>();
        int total = 0;
        int reported = 0;
        for (Seed.Region d : districts(r)) {
            if (!area.contains(d.Id)) continue;
            int up = 0;
            int out = 0;
            int v = 0;
            for (int id : placesIn(Collections.singletonList(d.Id), true)) {
                String state = mSeed.site(id).State;
                if ("核准".equals(state) || "报出土".equals(state)) up++;
                int sv = volume(tripsOf(p, t -> t.SiteId == id));
                if (sv > 0) out++;
                v += sv;
            }
            total += out;
            reported += up;
            list.add(map("Name", d.Name, "UpLoadSiteCount", up, "UnearthedCount", out, "Unearthed", v));
        }
        return map("TotalUnearthed", total, "TotalUpLoadSite", reported, "SiteStaticModel", list);
    }

    // ---- 车辆统计 ----

    // 车辆上线时长（小时）与上线率；OrderBy 1 最高在前，其余（2 或未给的 0）最低在前
    private Object vehicleOnline(StandInServer.Request r) {
        int[] p = period(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Seed.Truck t : trucksIn(area(r))) {
            double h = 0;
            for (Seed.Trip trip : tripsOf(p, x -> x.TruckId == t.Id)) h += hours(trip);
            list.add(map("VehicleNo", t.Plate, "Name", mSeed.enterprise(t.EnterpriseId).Name,
                    "OnLineRate", rate(Collections.singletonList(t), p), "Hour", round(h, 1)));
        }
        sort(list, "Hour", r.intValue("OrderBy", 1) == 1);
        return page(list, r);
    }

    // 车辆报警时长（分钟）
    private Object vehicleAlarm(StandInServer.Request r) {
        int[] p = period(r);
        List<Integer> types = alarmTypes(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Seed.Truck t : trucksIn(area(r))) {
            int mins = 0;
            for (int type : types) mins += ALARM_MINUTES * alarmsOf(t, p, type).size();
            list.add(map("VehicleNo", t.Plate, "CmpName", mSeed.enterprise(t.EnterpriseId).Name, "Mins", mins));
        }
        sort(list, "Mins", r.intValue("OrderBy", 1) == 1);
        return page(list, r);
    }

    // 已装设备车辆：期间每日安装数；市为各区、区为区内各企业截至期末的已装车辆数
    private Object installs(StandInServer.Request r) {
        int[] p = period(r);
        List<Integer> area = area(r);
        List<Object> days = new ArrayList<>();
        for (int day = p[0]; day <= p[1]; day++) {
            int n = 0;
            for (Seed.Install i : mSeed.installs) if (i.Day == day && area.contains(mSeed.truck(i.TruckId).RegionId)) n++;
            days.add(map("DayTime", Seed.date(day), "OneDayVhesCount", n));
        }
        List<Object> children = new ArrayList<>();
        Seed.Region region = region(r);
        if (region == null || isCity(region)) {
            for (Seed.Region d : districts(r)) {
                int n = 0;
                for (Seed.Install i : mSeed.installs) if (i.Day <= p[1] && mSeed.truck(i.TruckId).RegionId == d.Id) n++;
                children.add(map("Id", d.Id, "Name", d.Name, "VehCount", n));
            }
        } else {
            for (Seed.Enterprise e : enterprisesIn(r)) {
                int n = 0;
                for (Seed.Install i : mSeed.installs) if (i.Day <= p[1] && mSeed.truck(i.TruckId).EnterpriseId == e.Id) n++;
                children.add(map("Id", e.Id, "Name", e.Name, "VehCount", n));
            }
        }
        return map("DayData", days, "ChildData", children);
    }

    // 安装照片 "设备号_序号.jpg"：一张按序号着色的圆形 PNG；设备号不认识时 404
    private void installPicture(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(INSTALL_PATH.length() + 1);
            int underscore = name.lastIndexOf('_');
            boolean known = false;
            for (Seed.Truck t : mSeed.trucks) {
                known |= underscore > 0 && t.DeviceNo.equals(name.substring(0, underscore));
            }
            if (!known) {
                StandInServer.send(exchange, 404, "text/plain; charset=utf-8", "no such picture".getBytes(StandardCharsets.UTF_8));
            } else {
                StandInServer.send(exchange, 200, "image/png", MenuIcon.png(MenuIcon.colorOf("0" + name.charAt(underscore + 1))));
            }
        } finally {
            exchange.close();
        }
    }

    // 企业（DepartmentId 为区内企业列表给的企业 Id）期间安装的车辆及其安装照片（分页）
    private Object installPictures(StandInServer.Request r) {
        int[] p = period(r);
        Seed.Enterprise e = mSeed.enterprise(r.intValue("DepartmentId", 0));
        if (e == null || !mSeed.regionIdsOf(r.user().TenantId).contains(e.RegionId)) {
            throw new StandInServer.Failure(OK, 404, "企业不存在");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Seed.Install i : mSeed.installs) {
            Seed.Truck t = mSeed.truck(i.TruckId);
            if (i.Day < p[0] || i.Day > p[1] || t.EnterpriseId != e.Id) continue;
            List<Object> pictures = new ArrayList<>();
            String[] names = {"设备主机", "摄像头", "密闭装置"};
            for (int k = 0; k < Math.min(names.length, 1 + t.Cameras / 2); k++) {
                pictures.add(map("TestId", k + 1, "OptionName", names[k],
                        "ImgUrl", mServer.baseUrl() + INSTALL_PATH + t.DeviceNo + "_" + (k + 1) + ".jpg"));
            }
            items.add(map("VehStatus", vehicle(t, 0, 0).get("VehStatus"), "VehStatusInfo", t.State, "PhoneNum", t.Sim,
                    "VehicleNo", t.Plate, "EnterpriseName", mSeed.enterprise(t.EnterpriseId).Name, "Address", i.Address,
                    "Distance", 0, "InstallTime", Seed.date(i.Day) + " " + i.Time, "VehicleImgs", pictures));
        }
        int size = r.intValue("PageSize", 0) > 0 ? r.intValue("PageSize", 0) : 50;
        int index = Math.max(1, r.intValue("PageIndex", 1));
        return map("PageCount", (items.size() + size - 1) / size, "TotalCount", items.size(), "PageNumber", index,
                "PageSize", size, "DataItems", page(items, r));
    }

    // ---- 企业统计 ----

    // 各企业违规比率；此处 AlarmType 101 为超速（StatisticPresenter.getComNoCloseRate 的超速率最高/最低企业）
    private Object enterpriseAlarm(StandInServer.Request r) {
        int[] p = period(r);
        List<Integer> types = new ArrayList<>();
        for (int type : alarmTypes(r)) types.add(type == 101 ? 106 : type);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Seed.Enterprise e : enterprisesIn(r)) {
            Map<String, Object> item = violation(trucksOf(e), p, types);
            item.put("Id", e.Id);
            item.put("EnterpriseName", e.Name);
            item.put("RegionName", mSeed.region(e.RegionId).Name);
            list.add(item);
        }
        sort(list, "Rate", r.intValue("OrderBy", 1) == 1);
        return page(list, r);
    }

    // 各企业上线率：车辆数、期末一天上线车辆数；OrderBy 1（缺省）最高在前
    private Object enterpriseOnline(StandInServer.Request r, int[] p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Seed.Enterprise e : enterprisesIn(r)) {
            int online = 0;
            for (Seed.Truck t : trucksOf(e)) if (online(t, p[1])) online++;
            list.add(map("Id", e.Id, "Name", e.Name, "DistName", mSeed.region(e.RegionId).Name,
                    "TotalCount", trucksOf(e).size(), "OnlineCount", online, "OnlineRate", rate(trucksOf(e), p)));
        }
        sort(list, "OnlineRate", r.intValue("OrderBy", 1) == 1);
        return page(list, r);
    }

    // 各企业车辆的出土量
    private Object enterpriseCube(StandInServer.Request r) {
        int[] p = period(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Seed.Enterprise e : enterprisesIn(r)) {
            list.add(map("Name", e.Name, "DistName", mSeed.region(e.RegionId).Name,
                    "Cube", (double) volume(tripsOf(p, t -> truckOf(t).EnterpriseId == e.Id))));
        }
        sort(list, "Cube", r.intValue("OrderBy", 1) == 1);
        return page(list, r);
    }

    // ---- 专题统计 ----

    private Object fences(StandInServer.Request r) {
        List<Object> list = new ArrayList<>();
        for (Seed.Fence f : mSeed.fences) {
            if (f.TenantId == r.user().TenantId) list.add(map("Id", f.Id, "Name", f.Name));
        }
        return list;
    }

    // 进入围栏的趟次（工地或消纳点在围栏内），按车辆计数
    private Object fenceTrips(StandInServer.Request r) {
        Seed.Fence fence = null;
        for (Seed.Fence f : mSeed.fences) {
            if (f.Id == r.intValue("AreaId", 0) && f.TenantId == r.user().TenantId) fence = f;
        }
        if (fence == null) throw new StandInServer.Failure(OK, 404, "监控区域不存在");
        final Seed.Fence f = fence;
        int[] p = period(r);
        List<Map<String, Object>> list = new ArrayList<>();
        int total = 0;
        for (Seed.Truck t : mSeed.trucks) {
            int n = tripsOf(p, trip -> trip.TruckId == t.Id && (inside(f, mSeed.site(trip.SiteId).Lat, mSeed.site(trip.SiteId).Lng)
                    || inside(f, mSeed.unload(trip.UnloadId).Lat, mSeed.unload(trip.UnloadId).Lng))).size();
            if (n == 0) continue;
            total += n;
            list.add(map("VehicleNo", t.Plate, "CmpName", mSeed.enterprise(t.EnterpriseId).Name, "Count", n));
        }
        sort(list, "Count", true);
        return map("Total", total, "Details", page(list, r));
    }

    private static boolean inside(Seed.Fence f, double lat, double lng) {
        return Seed.metres(f.Lat, f.Lng, lat, lng) <= f.Radius;
    }

    // ---- 世界的计算 ----

    /** 请求的区域：DepartmentName 或 DepartmentId 对应的本租户区域，没有时为 null */
    private Seed.Region region(StandInServer.Request r) {
        int tenant = r.user().TenantId;
        String name = r.text("DepartmentName");
        for (Seed.Region g : mSeed.regions) {
            if (g.TenantId == tenant && g.Name.equals(name)) return g;
        }
        Seed.Region g = mSeed.region(r.intValue("DepartmentId", 0));
        return g != null && g.TenantId == tenant ? g : null;
    }

    /** 请求所指的区域 Id：区为其本身，市或未知为本租户全部区域 */
    private List<Integer> area(StandInServer.Request r) {
        Seed.Region g = region(r);
        return g == null || isCity(g) ? mSeed.regionIdsOf(r.user().TenantId) : Collections.singletonList(g.Id);
    }

    private static boolean isCity(Seed.Region g) {
        return g.Code.endsWith("00");
    }

    private List<Seed.Region> districts(StandInServer.Request r) {
        List<Seed.Region> list = new ArrayList<>();
        for (Seed.Region g : mSeed.regions) {
            if (g.TenantId == r.user().TenantId && !isCity(g)) list.add(g);
        }
        return list;
    }

    private List<Seed.Enterprise> enterprisesIn(StandInServer.Request r) {
        List<Integer> area = area(r);
        List<Seed.Enterprise> list = new ArrayList<>();
        for (Seed.Enterprise e : mServer.enterprisesOf(r.user().TenantId, null)) {
            if (area.contains(e.RegionId)) list.add(e);
        }
        return list;
    }

    // 区域内的工地或消纳点 Id
    private List<Integer> placesIn(List<Integer> area, boolean sites) {
        List<Integer> ids = new ArrayList<>();
        if (sites) {
            for (Seed.Site s : mSeed.sites) if (area.contains(s.RegionId)) ids.add(s.Id);
        } else {
            for (Seed.Unload u : mSeed.unloads) if (area.contains(u.RegionId)) ids.add(u.Id);
        }
        return ids;
    }

    private List<Seed.Truck> trucksIn(List<Integer> area) {
        List<Seed.Truck> list = new ArrayList<>();
        for (Seed.Truck t : mSeed.trucks) if (area.contains(t.RegionId)) list.add(t);
        return list;
    }

    private List<Seed.Truck> trucksOf(Seed.Enterprise e) {
        List<Seed.Truck> list = new ArrayList<>();
        for (Seed.Truck t : mSeed.trucks) if (t.EnterpriseId == e.Id) list.add(t);
        return list;
    }

    private Seed.Truck truckOf(Seed.Trip trip) {
        return mSeed.truck(trip.TruckId);
    }

    private Seed.Install install(Seed.Truck t) {
        for (Seed.Install i : mSeed.installs) if (i.TruckId == t.Id) return i;
        return null;
    }

    private List<Seed.Trip> tripsOf(int[] p, Predicate<Seed.Trip> filter) {
        List<Seed.Trip> list = new ArrayList<>();
        for (Seed.Trip t : mSeed.trips) if (t.Day >= p[0] && t.Day <= p[1] && filter.test(t)) list.add(t);
        return list;
    }

    private static int volume(List<Seed.Trip> trips) {
        int v = 0;
        for (Seed.Trip t : trips) v += t.Volume;
        return v;
    }

    /** 车辆期间的报警；alarmType -1 为全部类型 */
    private List<Seed.Alarm> alarmsOf(Seed.Truck truck, int[] p, int alarmType) {
        List<Seed.Alarm> list = new ArrayList<>();
        for (Seed.Alarm a : mSeed.alarms) {
            if (a.TruckId != truck.Id || a.Day < p[0] || a.Day > p[1]) continue;
            if (alarmType == -1 || alarmType == alarmCode(a.Type)) list.add(a);
        }
        return list;
    }

    private int alarmsOf(List<Seed.Truck> trucks, int[] p, int alarmType) {
        int n = 0;
        for (Seed.Truck t : trucks) n += alarmsOf(t, p, alarmType).size();
        return n;
    }

    private static int alarmCode(String type) {
        return "未密闭".equals(type) ? 100 : "超载".equals(type) ? 101 : "超速".equals(type) ? 106 : 0;
    }

    private static List<Integer> alarmTypes(StandInServer.Request r) {
        List<Integer> types = new ArrayList<>();
        JsonElement list = r.body().get("AlarmType");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) types.add(e.getAsInt());
        }
        return types;
    }

    private boolean online(Seed.Truck truck, int day) {
        if (day == 0 && !OFFLINE.equals(truck.State)) return true;
        for (Seed.Trip t : mSeed.trips) if (t.TruckId == truck.Id && t.Day == day) return true;
        for (Seed.Alarm a : mSeed.alarms) if (a.TruckId == truck.Id && a.Day == day) return true;
        return false;
    }

    /** 上线率（%）：上线的车·天 / 全部车·天 */
    private double rate(List<Seed.Truck> trucks, int[] p) {
        int days = p[1] - p[0] + 1;
        if (trucks.isEmpty() || days <= 0) return 0;
        return round(100.0 * (trucks.size() * days - offlineDays(trucks, p)) / (trucks.size() * days), 1);
    }

    private int offlineDays(List<Seed.Truck> trucks, int[] p) {
        int n = 0;
        for (Seed.Truck t : trucks) {
            for (int day = p[0]; day <= p[1]; day++) if (!online(t, day)) n++;
        }
        return n;
    }

    private static double hours(Seed.Trip t) {
        return (minutes(t.End) - minutes(t.Start)) / 60.0;
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    private double km(Seed.Trip t) {
        Seed.Site s = mSeed.site(t.SiteId);
        Seed.Unload u = mSeed.unload(t.UnloadId);
        return Seed.metres(s.Lat, s.Lng, u.Lat, u.Lng) / 1000;
    }

    private static double round(double value, int digits) {
        double scale = Math.pow(10, digits);
        return Math.round(value * scale) / scale;
    }

    // ---- 列表 ----

    private static void sort(List<Map<String, Object>> list, String key, boolean descending) {
        Comparator<Map<String, Object>> order = Comparator.comparingDouble(m -> ((Number) m.get(key)).doubleValue());
        list.sort(descending ? order.reversed() : order);
    }

    // PageIndex 从 1 起，PageSize 缺省 50
    private static <T> List<T> page(List<T> list, StandInServer.Request r) {
        int size = r.intValue("PageSize", 0) > 0 ? r.intValue("PageSize", 0) : 50;
        int from = (Math.max(1, r.intValue("PageIndex", 1)) - 1) * size;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
