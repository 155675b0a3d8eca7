package prinenor.com.trafficlaw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes of the stand-in server for building sites (工地) and unload points (消纳点): the map's
 * points and counts, one point, the paged lists (search, area, types), the details with their
 * trips, and a truck's trips at a site. Every answer is computed from the seed (sites, unloads,
 * trucks, trips, enterprises, regions) within the user's tenant.
 * <p>
 * Site types as the app numbers them: 1 提前, 2 未报出, 3 报未出, 4 核准, 5 报出土 (a site's State).
 * Unload types: 1 核准消纳点, 2 开工消纳点, 3 回填利用点 (an unload's Type).
 * Time types of details and trips: 2 today, 3 this week (from Monday), 4 this month, 5 from
 * BeginDate to EndDate; any other covers every trip.
 */
class SiteRoutes {
    private static final int OK = 200;
    private static final String[] SITE_STATES = {"提前", "未报出", "报未出", "核准", "报出土"};
    private static final String[] UNLOAD_TYPES = {"核准消纳点", "开工消纳点", "回填利用点"};
    private static final String NO_TIME = "0001-01-01T00:00:00";

    private final Seed mSeed;

    SiteRoutes(StandInServer server) {
        mSeed = server.mSeed;
        server.route("/api/AppReports/GetHomeSite", this::homeSites);
        server.route("/api/AppReports/GetSite", this::site);
        server.route("/api/AppReports/GetSiteList", this::siteList);
        server.route("/api/AppReports/GetSiteDetail", this::siteDetail);
        server.route("/api/AppReports/GetVehicleTrip", this::vehicleTrips);
        server.route("/api/AppReports/GetHomeUnLoad", this::homeUnloads);
        server.route("/api/AppReports/GetUnLoad", this::unload);
        server.route("/api/AppReports/GetUnloadList", this::unloadList);
        server.route("/api/AppReports/GetUnLoadDetail", this::unloadDetail);
    }

    static int siteType(Seed.Site site) {
        for (int i = 0; i < SITE_STATES.length; i++) {
            if (SITE_STATES[i].equals(site.State)) return i + 1;
        }
        return 0;
    }

    static int unloadType(Seed.Unload unload) {
        for (int i = 0; i < UNLOAD_TYPES.length; i++) {
            if (UNLOAD_TYPES[i].equals(unload.Type)) return i + 1;
        }
        return 0;
    }

    // ---- 工地 ----

    private List<Seed.Site> sitesOf(List<Integer> regionIds) {
        List<Seed.Site> list = new ArrayList<>();
        for (Seed.Site site : mSeed.sites) {
            if (regionIds.contains(site.RegionId)) list.add(site);
        }
        return list;
    }

    // 地图：用户租户下的全部工地及各类型的数目
    private Object homeSites(StandInServer.Request request) {
        int[] counts = new int[SITE_STATES.length + 1];
        List<Object> points = new ArrayList<>();
        for (Seed.Site site : sitesOf(mSeed.regionIdsOf(request.user().TenantId))) {
            int type = siteType(site);
            counts[type]++;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("SiteId", site.Id);
            item.put("SiteType", type);
            item.put("Lat", site.Lat);
            item.put("Lon", site.Lng);
            points.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TotalAdvance", counts[1]);
        data.put("TotalNoUpLoad", counts[2]);
        data.put("TotalUploadNoUnearthed", counts[3]);
        data.put("TotalSite", counts[4]);
        data.put("TotalUpLoadUnearthed", counts[5]);
        data.put("HomeSiteDataModel", points);
        return data;
    }

    private Seed.Site siteOfUser(StandInServer.Request request, int id) {
        Seed.Site site = mSeed.site(id);
        if (site == null || !mSeed.regionIdsOf(request.user().TenantId).contains(site.RegionId)) {
            throw new StandInServer.Failure(OK, 404, "工地不存在");
        }
        return site;
    }

    private Object site(StandInServer.Request request) {
        Seed.Site site = siteOfUser(request, request.intValue("SiteId", 0));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("SiteName", site.Name);
        data.put("Address", site.Address);
        return data;
    }

    // 列表：类型、名称、区域筛选，有中心点时按距离（米）由近到远，分页
    private Object siteList(StandInServer.Request request) {
        List<Integer> types = ints(request.body().get("SiteTypes"));
        String name = trimmed(request.string("SiteName"));
        double[] center = center(request);
        List<Object[]> found = new ArrayList<>();
        for (Seed.Site site : sitesOf(regionsOfRequest(request))) {
            if (!types.isEmpty() && !types.contains(siteType(site))) continue;
            if (name != null && !site.Name.contains(name)) continue;
            found.add(new Object[]{site, distance(center, site.Lat, site.Lng)});
        }
        sortByDistance(found, center);
        List<Object> page = new ArrayList<>();
        for (Object[] row : page(request, found)) {
            Seed.Site site = (Seed.Site) row[0];
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("SiteId", site.Id);
            item.put("SiteName", site.Name);
            item.put("SiteType", siteType(site));
            item.put("Address", site.Address);
            item.put("Distance", row[1]);
            page.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TotalSite", found.size());
        data.put("SiteModel", page);
        return data;
    }

    private Object siteDetail(StandInServer.Request request) {
        Seed.Site site = siteOfUser(request, request.intValue("SiteId", 0));
        LocalDate[] period = period(request);
        List<Seed.Trip> all = new ArrayList<>();
        for (Seed.Trip trip : mSeed.trips) {
            if (trip.SiteId == site.Id) all.add(trip);
        }
        return detail(site.Name, site.Address, site.RegionId, all, period);
    }

    // 一辆车在一个工地、一段时间内的趟次，新的在前，分页
    private Object vehicleTrips(StandInServer.Request request) {
        String plate = trimmed(request.string("VehicleNo"));
        Seed.Truck truck = null;
        for (Seed.Truck t : mSeed.trucks) {
            if (t.Plate.equals(plate)) truck = t;
        }
        if (truck == null || !mSeed.regionIdsOf(request.user().TenantId).contains(truck.RegionId)) {
            throw new StandInServer.Failure(OK, 404, "车辆不存在");
        }
        int siteId = request.intValue("SiteId", 0);
        LocalDate[] period = period(request);
        List<Seed.Trip> trips = new ArrayList<>();
        for (Seed.Trip trip : mSeed.trips) {
            if (trip.TruckId == truck.Id && trip.SiteId == siteId && within(trip, period)) trips.add(trip);
        }
        trips.sort((a, b) -> endTime(b).compareTo(endTime(a)));
        List<Object> list = new ArrayList<>();
        for (Seed.Trip trip : page(request, trips)) {
            Seed.Site site = mSeed.site(trip.SiteId);
            Seed.Unload unload = mSeed.unload(trip.UnloadId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("StartDateTime", startTime(trip));
            item.put("EndDateTime", endTime(trip));
            item.put("StartAddress", site.Address);
            item.put("EndAddress", unload.Address);
            item.put("Mileage", (int) Math.round(Seed.metres(site.Lat, site.Lng, unload.Lat, unload.Lng) / 1000));
            list.add(item);
        }
        return list;
    }

    // ---- 消纳点 ----

    private List<Seed.Unload> unloadsOf(List<Integer> regionIds) {
        List<Seed.Unload> list = new ArrayList<>();
        for (Seed.Unload unload : mSeed.unloads) {
            if (regionIds.contains(unload.RegionId)) list.add(unload);
        }
        return list;
    }

    // 地图：用户租户下的全部消纳点及各类型的数目
    private Object homeUnloads(StandInServer.Request request) {
        int[] counts = new int[UNLOAD_TYPES.length + 1];
        List<Object> points = new ArrayList<>();
        for (Seed.Unload unload : unloadsOf(mSeed.regionIdsOf(request.user().TenantId))) {
            int type = unloadType(unload);
            counts[type]++;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("UnloadId", unload.Id);
            item.put("Type", type);
            item.put("Lat", unload.Lat);
            item.put("Lon", unload.Lng);
            points.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TotalUnLoad", counts[1]);
        data.put("TotalSUnLoad", counts[2]);
        data.put("HuiTianTotal", counts[3]);
        data.put("HomeUnloadDataModel", points);
        return data;
    }

    private Seed.Unload unloadOfUser(StandInServer.Request request, int id) {
        Seed.Unload unload = mSeed.unload(id);
        if (unload == null || !mSeed.regionIdsOf(request.user().TenantId).contains(unload.RegionId)) {
            throw new StandInServer.Failure(OK, 404, "消纳点不存在");
        }
        return unload;
    }

    private Object unload(StandInServer.Request request) {
        Seed.Unload unload = unloadOfUser(request, request.intValue("UnLoadId", 0));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("UnLoadName", unload.Name);
        data.put("Address", unload.Address);
        return data;
    }

    private Object unloadList(StandInServer.Request request) {
        List<Integer> types = ints(request.body().get("UnloadTypes"));
        String name = trimmed(request.string("UnLoadName"));
        double[] center = center(request);
        List<Object[]> found = new ArrayList<>();
        for (Seed.Unload unload : unloadsOf(regionsOfRequest(request))) {
            if (!types.isEmpty() && !types.contains(unloadType(unload))) continue;
            if (name != null && !unload.Name.contains(name)) continue;
            found.add(new Object[]{unload, distance(center, unload.Lat, unload.Lng)});
        }
        sortByDistance(found, center);
        List<Object> page = new ArrayList<>();
        for (Object[] row : page(request, found)) {
            Seed.Unload unload = (Seed.Unload) row[0];
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("UnLoadId", unload.Id);
            item.put("UnLoadName", unload.Name);
            item.put("Type", unloadType(unload));
            item.put("Address", unload.Address);
            item.put("Distance", row[1]);
            page.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Total", found.size());
        data.put("UnLoadModel", page);
        return data;
    }

    // 消纳点详情：运到该点的全部趟次（请求不带时间）
    private Object unloadDetail(StandInServer.Request request) {
        Seed.Unload unload = unloadOfUser(request, request.intValue("UnLoadId", 0));
        List<Seed.Trip> all = new ArrayList<>();
        for (Seed.Trip trip : mSeed.trips) {
            if (trip.UnloadId == unload.Id) all.add(trip);
        }
        return detail(unload.Name, unload.Address, unload.RegionId, all, null);
    }

    // ---- 详情：总数、最近 7 天每天的方量、各企业及其车辆 ----

    private Map<String, Object> detail(String name, String address, int regionId, List<Seed.Trip> all, LocalDate[] period) {
        List<Seed.Trip> trips = new ArrayList<>();
        for (Seed.Trip trip : all) {
            if (within(trip, period)) trips.add(trip);
        }
        Map<Integer, List<Seed.Trip>> byEnterprise = new LinkedHashMap<>();
        List<Integer> trucks = new ArrayList<>();
        int cube = 0;
        for (Seed.Trip trip : trips) {
            cube += trip.Volume;
            Seed.Truck truck = mSeed.truck(trip.TruckId);
            if (!trucks.contains(truck.Id)) trucks.add(truck.Id);
            byEnterprise.computeIfAbsent(truck.EnterpriseId, k -> new ArrayList<>()).add(trip);
        }
        List<Object> enterprises = new ArrayList<>();
        for (Map.Entry<Integer, List<Seed.Trip>> entry : byEnterprise.entrySet()) {
            Map<Integer, List<Seed.Trip>> byTruck = new LinkedHashMap<>();
            int enterpriseCube = 0;
            for (Seed.Trip trip : entry.getValue()) {
                enterpriseCube += trip.Volume;
                byTruck.computeIfAbsent(trip.TruckId, k -> new ArrayList<>()).add(trip);
            }
            List<Object> vehicles = new ArrayList<>();
            for (Map.Entry<Integer, List<Seed.Trip>> truckTrips : byTruck.entrySet()) {
                Map<String, Object> vehicle = new LinkedHashMap<>();
                vehicle.put("VehicleNo", mSeed.truck(truckTrips.getKey()).Plate);
                vehicle.put("NewTime", latest(truckTrips.getValue()));
                vehicle.put("TotalTrip", truckTrips.getValue().size());
                vehicles.add(vehicle);
            }
            Map<String, Object> enterprise = new LinkedHashMap<>();
            enterprise.put("EnterpriseName", mSeed.enterprise(entry.getKey()).Name);
            enterprise.put("Cube", enterpriseCube);
            enterprise.put("TotalVehicle", byTruck.size());
            enterprise.put("SiteUnloadEnterpriseVehModel", vehicles);
            enterprises.add(enterprise);
        }
        List<Object> days = new ArrayList<>();
        for (int day = -6; day <= 0; day++) {
            int dayCube = 0;
            for (Seed.Trip trip : all) {
                if (trip.Day == day) dayCube += trip.Volume;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Day", Seed.date(day));
            item.put("Cube", dayCube);
            days.add(item);
        }
        String first = NO_TIME;
        for (Seed.Trip trip : all) {
            if (first.equals(NO_TIME) || startTime(trip).compareTo(first) < 0) first = startTime(trip);
        }
        Seed.Region region = mSeed.region(regionId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Name", name);
        data.put("Address", address);
        data.put("TotalVehicle", trucks.size());
        data.put("TotalTrip", trips.size());
        data.put("TotalEnterprise", byEnterprise.size());
        data.put("RegionName", region != null ? region.Name : null);
        data.put("BeginTime", first);
        data.put("NewTime", latest(all));
        data.put("UnearthedCube", cube);
        data.put("SiteUnloadDayModel", days);
        data.put("SiteUnloadEnterpriseModel", enterprises);
        return data;
    }

    private static String latest(List<Seed.Trip> trips) {
        String last = NO_TIME;
        for (Seed.Trip trip : trips) {
            if (endTime(trip).compareTo(last) > 0) last = endTime(trip);
        }
        return last;
    }

    private static String startTime(Seed.Trip trip) {
        return Seed.date(trip.Day) + "T" + trip.Start + ":00";
    }

    private static String endTime(Seed.Trip trip) {
        return Seed.date(trip.Day) + "T" + trip.End + ":00";
    }

    /** 请求的时间类型所指的起止日期（含两端）；不限时间时为 null */
    private static LocalDate[] period(StandInServer.Request request) {
        LocalDate today = LocalDate.now();
        switch (request.intValue("Type", 0)) {
            case 2:
                return new LocalDate[]{today, today};
            case 3:
                return new LocalDate[]{today.with(DayOfWeek.MONDAY), today};
            case 4:
                return new LocalDate[]{today.withDayOfMonth(1), today};
            case 5:
                return new LocalDate[]{date(request, "BeginDate"), date(request, "EndDate")};
            default:
                return null;
        }
    }

    private static LocalDate date(StandInServer.Request request, String name) {
        String text = trimmed(request.string(name));
        try {
            return LocalDate.parse(text == null ? "" : text.substring(0, Math.min(10, text.length())));
        } catch (DateTimeParseException e) {
            throw new StandInServer.Failure(OK, 400, "参数 " + name + " 无效");
        }
    }

    private static boolean within(Seed.Trip trip, LocalDate[] period) {
        if (period == null) return true;
        LocalDate day = LocalDate.now().plusDays(trip.Day);
        return !day.isBefore(period[0]) && !day.isAfter(period[1]);
    }

    // ---- 列表的公共部分 ----

    /**
     * 请求所指区域内的区域 Id：DepartmentName 或 DepartmentId 指租户的市时为全部区域，指一个区时为该区，
     * 指租户之外时为空；两者都没有时为租户的全部区域
     */
    private List<Integer> regionsOfRequest(StandInServer.Request request) {
        int tenantId = request.user().TenantId;
        List<Integer> all = mSeed.regionIdsOf(tenantId);
        String name = trimmed(request.string("DepartmentName"));
        int id = request.intValue("DepartmentId", -1);
        if (name == null && id <= 0) return all;
        Seed.Region chosen = null;
        for (Seed.Region region : mSeed.regions) {
            if (region.TenantId != tenantId) continue;
            if (name != null ? region.Name.equals(name) : region.Id == id) chosen = region;
        }
        List<Integer> ids = new ArrayList<>();
        if (chosen == null) return ids;
        if (chosen.Code.endsWith("00")) return all;
        ids.add(chosen.Id);
        return ids;
    }

    /** 请求的中心点；没有坐标时为 null */
    private static double[] center(StandInServer.Request request) {
        JsonElement point = request.body().get("CenrtPoint");
        if (point == null || !point.isJsonObject()) return null;
        JsonObject object = point.getAsJsonObject();
        if (!object.has("Lat") || !object.has("Lon")) return null;
        double lat = object.get("Lat").getAsDouble();
        double lon = object.get("Lon").getAsDouble();
        return lat == 0 && lon == 0 ? null : new double[]{lat, lon};
    }

    /** 到中心点的距离（米），没有中心点时为 -1 */
    private static double distance(double[] center, double lat, double lng) {
        return center == null ? -1 : Math.round(Seed.metres(center[0], center[1], lat, lng));
    }

    private static void sortByDistance(List<Object[]> rows, double[] center) {
        if (center != null) rows.sort(Comparator.comparingDouble(row -> (Double) row[1]));
    }

    private static <T> List<T> page(StandInServer.Request request, List<T> rows) {
        int size = Math.max(1, request.intValue("PageSize", 10));
        int from = (Math.max(1, request.intValue("PageIndex", 1)) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static List<Integer> ints(JsonElement element) {
        List<Integer> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : (JsonArray) element) list.add(item.getAsInt());
        }
        return list;
    }

    private static String trimmed(String text) {
        return text == null || text.trim().isEmpty() ? null : text.trim();
    }
}
