package prinenor.com.trafficlaw.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in server's answers about trucks (查车辆): the map (GetHomeVehicle, GetVehicle), the
 * list (GetVehicleList), a truck's detail (GetDevVehicleState, GetVehicleLastUner), its trips and
 * their track (HisLocStat, HisLocPay), driving behaviour (DrivingBehaviorsStat), alarms
 * (QueryAlarmDetail) and their count by type (QueryAlarmStat, asked by the page alerm_info.html),
 * and the SignalR GpsHub that pushes live positions (GpsHub). All computed from the seed's trucks,
 * trips, alarms, sites, unloads and enterprises and the user's tenant.
 * <p>
 * A truck's state: 离线 trucks are 通讯中断 (5); others take the type of their latest unhandled
 * 未密闭 (6), 超速 (7) or 超载 (8) alarm, else 正常 (9). A 行驶 truck runs its site → unload route
 * once every ROUTE_SECONDS (starting at a point set by its Id); 停车 and 离线 trucks stay at their
 * seed position.
 */
class TruckRoutes {

    static final int LOCATE_FAIL = 4, COM_LOSS = 5, UNSEALED = 6, OVERSPEED = 7, OVERLOAD = 8, NORMAL = 9;
    private static final long ROUTE_SECONDS = 600;
    private static final int TRACK_POINTS = 20;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Seed mSeed;
    final GpsHub mHub;

    TruckRoutes(StandInServer server) {
        mSeed = server.mSeed;
        mHub = new GpsHub(this);
        server.context("/signalr", mHub::handle);
        server.route("/api/AppReports/GetHomeVehicle", this::homeVehicles);
        server.route("/api/AppReports/GetVehicle", this::singleVehicle);
        server.route("/api/AppReports/GetVehicleList", this::vehicleList);
        server.route("/api/AppReports/GetVehicleLastUner", this::lastUnearth);
        server.route("/api/AppVehicleData/GetDevVehicleState", this::deviceState);
        server.route("/api/AppVehicleStat/HisLocStat", this::tripsOfDay);
        server.route("/api/AppVehicleStat/HisLocPay", this::tripTrack);
        server.route("/api/AppVehicleStat/DrivingBehaviorsStat", this::drivingBehaviours);
        server.route("/api/AppVehicleStat/QueryAlarmDetail", this::alarmDetails);
        server.route("/api/AppVehicleStat/QueryAlarmStat", this::alarmStats);
    }

    // ---- 车辆状态与位置 ----

    int statusOf(Seed.Truck truck) {
        if ("离线".equals(truck.State)) return COM_LOSS;
        Seed.Alarm latest = null;
        for (Seed.Alarm alarm : mSeed.alarms) {
            if (alarm.TruckId != truck.Id || alarm.Handled || statusOfAlarm(alarm) == 0) continue;
            if (latest == null || when(alarm).isAfter(when(latest))) latest = alarm;
        }
        return latest == null ? NORMAL : statusOfAlarm(latest);
    }

    private static int statusOfAlarm(Seed.Alarm alarm) {
        switch (alarm.Type) {
            case "未密闭": return UNSEALED;
            case "超速": return OVERSPEED;
            case "超载": return OVERLOAD;
            default: return 0;
        }
    }

    static String statusText(int status) {
        switch (status) {
            case LOCATE_FAIL: return "定位失败";
            case COM_LOSS: return "通讯中断";
            case UNSEALED: return "未密闭";
            case OVERSPEED: return "超速";
            case OVERLOAD: return "超载";
            default: return "正常";
        }
    }

    // 地图上的报警类型：100 未密闭 101 超载 106 超速 102 正常
    static int mapAlarmType(int status) {
        switch (status) {
            case UNSEALED: return 100;
            case OVERLOAD: return 101;
            case OVERSPEED: return 106;
            default: return 102;
        }
    }

    /** 时刻 millis 时车辆的位置 {lat, lng} */
    double[] position(Seed.Truck truck, long millis) {
        if (!"行驶".equals(truck.State)) return new double[]{truck.Lat, truck.Lng};
        Seed.Site site = mSeed.site(truck.SiteId);
        Seed.Unload unload = mSeed.unload(truck.UnloadId);
        double f = ((millis / 1000 + truck.Id * 97L) % ROUTE_SECONDS + (millis % 1000) / 1000.0) / ROUTE_SECONDS;
        return new double[]{site.Lat + (unload.Lat - site.Lat) * f, site.Lng + (unload.Lng - site.Lng) * f};
    }

    /** 车头方向（度，正北为 0，顺时针）：行驶车辆朝向消纳点 */
    int direction(Seed.Truck truck) {
        if (!"行驶".equals(truck.State)) return 0;
        Seed.Site site = mSeed.site(truck.SiteId);
        Seed.Unload unload = mSeed.unload(truck.UnloadId);
        double angle = Math.toDegrees(Math.atan2((unload.Lng - site.Lng) * Math.cos(Math.toRadians(site.Lat)), unload.Lat - site.Lat));
        return (int) Math.round((angle + 360) % 360);
    }

    /** 离 (lat, lng) 最近的工地或消纳点的地址，加“附近” */
    String address(double lat, double lng) {
        String best = null;
        double min = Double.MAX_VALUE;
        for (Seed.Site site : mSeed.sites) {
            double d = Seed.metres(lat, lng, site.Lat, site.Lng);
            if (d < min) { min = d; best = site.Address; }
        }
        for (Seed.Unload unload : mSeed.unloads) {
            double d = Seed.metres(lat, lng, unload.Lat, unload.Lng);
            if (d < min) { min = d; best = unload.Address; }
        }
        return best + "附近";
    }

    private Seed.Truck truckByDevice(Seed.User user, String deviceNo) {
        for (Seed.Truck truck : mSeed.trucksOf(user.TenantId)) {
            if (truck.DeviceNo.equals(deviceNo)) return truck;
        }
        throw new StandInServer.Failure(200, 404, "车辆不存在");
    }

    private Seed.Truck truckByPlate(Seed.User user, String plate) {
        for (Seed.Truck truck : mSeed.trucksOf(user.TenantId)) {
            if (truck.Plate.equals(plate)) return truck;
        }
        throw new StandInServer.Failure(200, 404, "车辆不存在");
    }

    private static String enterpriseName(Seed seed, Seed.Truck truck) {
        Seed.Enterprise e = seed.enterprise(truck.EnterpriseId);
        return e != null ? e.Name : null;
    }

    // ---- 地图 ----

    // 地图中心 50 公里内、用户租户下在线车辆的位置与状态，及未密闭、超速、超载的车数
    private Object homeVehicles(StandInServer.Request request) {
        JsonObject center = request.body().has("CenrtPoint") && request.body().get("CenrtPoint").isJsonObject()
                ? request.body().getAsJsonObject("CenrtPoint") : new JsonObject();
        double lat = center.has("Lat") ? center.get("Lat").getAsDouble() : 0;
        double lng = center.has("Lon") ? center.get("Lon").getAsDouble() : 0;
        long now = System.currentTimeMillis();
        List<Object> vehicles = new ArrayList<>();
        int[] counts = new int[10];
        for (Seed.Truck truck : mSeed.trucksOf(request.user().TenantId)) {
            int status = statusOf(truck);
            if (status == COM_LOSS) continue;
            double[] at = position(truck, now);
            if (Seed.metres(lat, lng, at[0], at[1]) > 50000) continue;
            counts[status]++;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("PhoneNum", truck.DeviceNo);
            item.put("Lat", at[0]);
            item.put("Lon", at[1]);
            item.put("Direction", direction(truck));
            item.put("AlarmType", mapAlarmType(status));
            item.put("SiteName", null);
            item.put("EnterPriseName", null);
            item.put("Address", null);
            vehicles.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TotalVehicle", vehicles.size());
        data.put("TotalUnsealedVehs", counts[UNSEALED]);
        data.put("TotalSpeedVehs", counts[OVERSPEED]);
        data.put("TotalOverLoadVehs", counts[OVERLOAD]);
        data.put("VehicleList", vehicles);
        return data;
    }

    // 地图上点中的一辆车
    private Object singleVehicle(StandInServer.Request request) {
        JsonElement devices = request.body().get("DeviceNos");
        if (devices == null || !devices.isJsonArray() || devices.getAsJsonArray().size() == 0) {
            throw new StandInServer.Failure(200, 400, "请指定车辆");
        }
        Seed.Truck truck = truckByDevice(request.user(), devices.getAsJsonArray().get(0).getAsString());
        double[] at = position(truck, System.currentTimeMillis());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("VehicleNo", truck.Plate);
        data.put("EnterPriseName", enterpriseName(mSeed, truck));
        data.put("PhoneNum", truck.DeviceNo);
        data.put("Address", address(at[0], at[1]));
        return data;
    }

    /** 终端号为 devices 的在线车辆此刻的 GpsData（推送用） */
    List<Object> gpsFrames(List<String> devices, long millis) {
        List<Object> frames = new ArrayList<>();
        for (Seed.Truck truck : mSeed.trucks) {
            if (!devices.contains(truck.DeviceNo) || "离线".equals(truck.State)) continue;
            frames.add(gpsData(truck, millis));
        }
        return frames;
    }

    private Map<String, Object> gpsData(Seed.Truck truck, long millis) {
        int status = statusOf(truck);
        double[] at = position(truck, millis);
        boolean moving = "行驶".equals(truck.State);
        List<Integer> alarms = new ArrayList<>();
        if (status == OVERSPEED) alarms.add(1);
        List<Integer> states = new ArrayList<>();
        states.add(2);                      // 已定位
        if (!moving) states.add(1);         // 停车（熄火为无此位）
        if (status == UNSEALED) states.add(15);
        Map<String, Object> property = new LinkedHashMap<>();
        property.put("ZtWeightValue", status == OVERLOAD ? "1000" : "600");
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("Lon", at[1]);
        point.put("Lat", at[0]);
        Map<String, Object> poi = new LinkedHashMap<>();
        poi.put("GeoPoint", point);
        poi.put("MapPoint", point);
        poi.put("Address", address(at[0], at[1]));
        LocalDateTime time = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), java.time.ZoneId.systemDefault()).withNano(0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("PhoneNum", truck.DeviceNo);
        data.put("Lat", at[0]);
        data.put("Lon", at[1]);
        data.put("Speed", moving ? truck.Speed : 0);
        data.put("Direction", direction(truck));
        data.put("GpsDateTime", ISO.format(time) + "+08:00");
        data.put("Mileage", 0);
        data.put("Poi", poi);
        data.put("Property", property);
        data.put("Id", truck.DeviceNo + "-" + millis / 1000);
        data.put("Alarms", alarms);
        data.put("Status", states);
        return data;
    }

    // ---- 列表 ----

    // 车牌搜索、区域（市为全部）、企业、状态、终端号筛选，按离中心点的距离，分页（PageIndex 从 1 起）
    private Object vehicleList(StandInServer.Request request) {
        Seed.User user = request.user();
        JsonObject body = request.body();
        String plate = request.string("VehicleNo");
        List<Integer> statuses = ints(body.get("VehStatus"));
        List<Integer> enterprises = ints(body.get("EnterpriseId"));
        List<String> devices = new ArrayList<>();
        if (body.get("DeviceNos") != null && body.get("DeviceNos").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("DeviceNos")) devices.add(e.getAsString());
        }
        Seed.Region district = districtOf(user, request.string("DepartmentName"), request.intValue("DepartmentId", -1));
        JsonObject center = body.has("CenrtPoint") && body.get("CenrtPoint").isJsonObject() ? body.getAsJsonObject("CenrtPoint") : new JsonObject();
        double lat = center.has("Lat") ? center.get("Lat").getAsDouble() : 0;
        double lng = center.has("Lon") ? center.get("Lon").getAsDouble() : 0;
        long now = System.currentTimeMillis();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Seed.Truck truck : mSeed.trucksOf(user.TenantId)) {
            int status = statusOf(truck);
            if (plate != null && !plate.trim().isEmpty() && !truck.Plate.toUpperCase().contains(plate.trim().toUpperCase())) continue;
            if (!statuses.isEmpty() && !statuses.contains(status)) continue;
            if (!enterprises.isEmpty() && !enterprises.contains(truck.EnterpriseId)) continue;
            if (!devices.isEmpty() && !devices.contains(truck.DeviceNo)) continue;
            if (district != null && truck.RegionId != district.Id) continue;
            double[] at = position(truck, now);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("VehicleNo", truck.Plate);
            item.put("EnterpriseName", enterpriseName(mSeed, truck));
            item.put("VehStatus", status);
            item.put("VehStatusInfo", statusText(status));
            item.put("PhoneNum", truck.DeviceNo);
            item.put("Address", address(at[0], at[1]));
            item.put("Distance", (int) Math.round(Seed.metres(lat, lng, at[0], at[1])));
            all.add(item);
        }
        all.sort(Comparator.comparingInt(item -> (Integer) item.get("Distance")));
        int size = Math.max(1, request.intValue("PageSize", 10));
        int from = (Math.max(1, request.intValue("PageIndex", 1)) - 1) * size;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TotalCount", all.size());
        data.put("VehicleInfoModel", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size))));
        return data;
    }

    // 按名称（其次按 Id）认出用户租户下的区域；是市（或认不出）时不按区域筛选
    private Seed.Region districtOf(Seed.User user, String name, int id) {
        Seed.Region found = null;
        for (Seed.Region region : mSeed.regions) {
            if (region.TenantId != user.TenantId) continue;
            if (name != null && name.equals(region.Name)) { found = region; break; }
            if (found == null && region.Id == id) found = region;
        }
        return found == null || found.Code.endsWith("00") ? null : found;
    }

    private static List<Integer> ints(JsonElement element) {
        List<Integer> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) list.add(e.getAsInt());
        }
        return list;
    }

    // ---- 一辆车的详情 ----

    // 终端此刻的状态：在线、速度、最后定位时间与地点、信号灯
    private Object deviceState(StandInServer.Request request) {
        Seed.Truck truck = truckByDevice(request.user(), request.query("devNo"));
        boolean online = !"离线".equals(truck.State);
        boolean moving = "行驶".equals(truck.State);
        long now = System.currentTimeMillis();
        // 离线车辆的最后定位取其最近一次报警的时刻，没有时为三天前
        LocalDateTime last = LocalDateTime.now().minusDays(3);
        if (online) {
            last = LocalDateTime.now().withNano(0);
        } else {
            for (Seed.Alarm alarm : mSeed.alarms) {
                if (alarm.TruckId == truck.Id && when(alarm).isAfter(last)) last = when(alarm);
            }
        }
        double[] at = position(truck, now);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ConectStatus", online);
        item.put("DWStatus", online);
        item.put("DeviceNo", truck.DeviceNo);
        item.put("VehicleStatusFlag", statusOf(truck));
        item.put("DeviceStatusStr", online ? (moving ? "行驶" : "停车") : "离线");
        item.put("Speed", moving ? truck.Speed : 0);
        item.put("Mileage", Math.round(routeKm(truck)) + "公里/" + Math.round(routeKm(truck) * tripsOf(truck, -6, 0).size()) + "公里");
        item.put("LastDWTime", PLAIN.format(last));
        item.put("SerAddress", address(at[0], at[1]));
        item.put("Lon", at[1]);
        item.put("Lat", at[0]);
        List<Object> signals = new ArrayList<>();
        String[] names = {"ACC", "左转", "右转", "远光灯", "近光灯"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> signal = new LinkedHashMap<>();
            signal.put("ConfigSmallD", i + 1);
            signal.put("OptionName", names[i]);
            signal.put("IsRequire", 0);
            signal.put("IsOk", i == 0 ? (moving ? 1 : 0) : 0);     // ACC 随行驶开，灯都关着
            signals.add(signal);
        }
        item.put("ssStatus", signals);
        item.put("otherProperty", new ArrayList<>());
        List<Object> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    // 车辆所属企业与它承运的工地，及其最近一趟的出土时间
    private Object lastUnearth(StandInServer.Request request) {
        Seed.Truck truck = truckByDevice(request.user(), request.string("PhoneNum"));
        Seed.Enterprise e = mSeed.enterprise(truck.EnterpriseId);
        Seed.Site site = mSeed.site(truck.SiteId);
        Seed.Trip latest = null;
        for (Seed.Trip trip : mSeed.trips) {
            if (trip.TruckId == truck.Id && trip.Day <= 0 && (latest == null || start(trip).isAfter(start(latest)))) latest = trip;
        }
        int status = statusOf(truck);
        double[] at = position(truck, System.currentTimeMillis());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("VehStatus", status);
        data.put("VehStatusInfo", statusText(status));
        data.put("PhoneNum", truck.DeviceNo);
        data.put("VehicleNo", truck.Plate);
        data.put("EnterpriseName", e.Name);
        data.put("LegalName", e.Contact);
        data.put("LegalPhone", e.Phone);
        data.put("EnterpriseAdd", e.Address);
        data.put("Address", address(at[0], at[1]));
        data.put("Distance", -1);
        data.put("VehicleImgs", null);
        data.put("InstallTime", null);
        data.put("SiteName", site.Name);
        data.put("SiteTime", latest == null ? "0001-01-01T00:00:00" : ISO.format(start(latest)));
        data.put("SiteAddress", site.Address);
        return data;
    }

    // ---- 趟次与轨迹 ----

    private double routeKm(Seed.Truck truck) {
        Seed.Site site = mSeed.site(truck.SiteId);
        Seed.Unload unload = mSeed.unload(truck.UnloadId);
        return Seed.metres(site.Lat, site.Lng, unload.Lat, unload.Lng) / 1000;
    }

    private static LocalDateTime start(Seed.Trip trip) {
        return LocalDate.parse(Seed.date(trip.Day)).atTime(LocalTime.parse(trip.Start));
    }

    private static LocalDateTime end(Seed.Trip trip) {
        return LocalDate.parse(Seed.date(trip.Day)).atTime(LocalTime.parse(trip.End));
    }

    private static LocalDateTime when(Seed.Alarm alarm) {
        return LocalDate.parse(Seed.date(alarm.Day)).atTime(LocalTime.parse(alarm.Time));
    }

    private List<Seed.Trip> tripsOf(Seed.Truck truck, int fromDay, int toDay) {
        List<Seed.Trip> list = new ArrayList<>();
        for (Seed.Trip trip : mSeed.trips) {
            if (trip.TruckId == truck.Id && trip.Day >= fromDay && trip.Day <= toDay) list.add(trip);
        }
        list.sort(Comparator.comparing(TruckRoutes::start));
        return list;
    }

    // 一天的趟次：TypeId 1 为今天，2 为 StartDateTime 那天（yyyy-MM-dd）；分页
    private Object tripsOfDay(StandInServer.Request request) {
        Seed.Truck truck = truckByPlate(request.user(), request.string("VehicleNo"));
        String date = request.intValue("TypeId", 1) == 2 ? request.string("StartDateTime") : Seed.date(0);
        if (date == null || date.trim().length() < 10) throw new StandInServer.Failure(200, 400, "请选择日期");
        date = date.trim().substring(0, 10);
        List<Object> all = new ArrayList<>();
        for (Seed.Trip trip : tripsOf(truck, Integer.MIN_VALUE, 0)) {
            if (!Seed.date(trip.Day).equals(date)) continue;
            Seed.Site site = mSeed.site(trip.SiteId);
            Seed.Unload unload = mSeed.unload(trip.UnloadId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("StartDateTime", ISO.format(start(trip)) + "+08:00");
            item.put("EndDateTime", ISO.format(end(trip)) + "+08:00");
            item.put("StartAddress", site.Address);
            item.put("EndAddress", unload.Address);
            item.put("Mileage", (int) Math.round(Seed.metres(site.Lat, site.Lng, unload.Lat, unload.Lng) / 1000));
            all.add(item);
        }
        int size = Math.max(1, request.intValue("PageSize", 20));
        int from = (Math.max(1, request.intValue("PageIndex", 1)) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size)));
    }

    // 一趟的轨迹：开始到结束之间从工地到消纳点均匀插值的点，按时间先后
    private Object tripTrack(StandInServer.Request request) {
        Seed.Truck truck = truckByPlate(request.user(), request.string("VehicleNo"));
        LocalDateTime from = parse(request.string("StartDateTime"));
        LocalDateTime to = parse(request.string("EndDateTime"));
        for (Seed.Trip trip : tripsOf(truck, Integer.MIN_VALUE, 0)) {
            if (!start(trip).equals(from) || !end(trip).equals(to)) continue;
            Seed.Site site = mSeed.site(trip.SiteId);
            Seed.Unload unload = mSeed.unload(trip.UnloadId);
            long seconds = java.time.Duration.between(from, to).getSeconds();
            double speed = Seed.metres(site.Lat, site.Lng, unload.Lat, unload.Lng) / 1000 / (seconds / 3600.0);
            List<Object> points = new ArrayList<>();
            for (int i = 0; i < TRACK_POINTS; i++) {
                double f = i / (double) (TRACK_POINTS - 1);
                double lat = site.Lat + (unload.Lat - site.Lat) * f;
                double lng = site.Lng + (unload.Lng - site.Lng) * f;
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("VehicleNo", truck.Plate);
                point.put("GpsDateTime", ISO.format(from.plusSeconds(Math.round(seconds * f))) + "+08:00");
                point.put("Lat", lat);
                point.put("Lon", lng);
                point.put("Speed", i == 0 || i == TRACK_POINTS - 1 ? 0 : Math.round(speed * 10) / 10.0);
                point.put("Address", address(lat, lng));
                points.add(point);
            }
            return points;
        }
        return new ArrayList<>();
    }

    private static LocalDateTime parse(String text) {
        if (text == null) throw new StandInServer.Failure(200, 400, "时间无效");
        String t = text.trim().replace('T', ' ');
        if (t.endsWith("+08:00")) t = t.substring(0, t.length() - 6);
        try {
            return LocalDateTime.parse(t.length() == 16 ? t + ":00" : t, PLAIN);
        } catch (RuntimeException e) {
            throw new StandInServer.Failure(200, 400, "时间无效");
        }
    }

    // ---- 驾驶行为 ----

    // 近七天（含今天）：行驶里程、行驶时长、平均速度、上线时长、报警次数
    private Object drivingBehaviours(StandInServer.Request request) {
        Seed.Truck truck = truckByPlate(request.user(), request.query("vehicleNo"));
        List<Seed.Trip> trips = tripsOf(truck, -6, 0);
        long minutes = 0;
        List<Integer> days = new ArrayList<>();
        for (Seed.Trip trip : trips) {
            minutes += java.time.Duration.between(start(trip), end(trip)).toMinutes();
            if (!days.contains(trip.Day)) days.add(trip.Day);
        }
        int km = (int) Math.round(routeKm(truck) * trips.size());
        int speed = minutes == 0 ? 0 : (int) Math.round(km / (minutes / 60.0));
        int alarms = 0;
        for (Seed.Alarm alarm : mSeed.alarms) {
            if (alarm.TruckId == truck.Id && alarm.Day >= -6 && alarm.Day <= 0) alarms++;
        }
        String[] names = {"行驶里程", "行驶时长", "平均速度", "上线时长", "报警次数"};
        String[] units = {"公里", "分钟", "km/h", "小时", "次"};
        int[] values = {km, (int) minutes, speed, days.size() * 10, alarms};
        int[] maxima = {300, 1000, 80, 70, 10};
        List<Object> indicators = new ArrayList<>();
        List<Integer> valueList = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> indicator = new LinkedHashMap<>();
            indicator.put("Name", names[i]);
            indicator.put("Max", Math.max(maxima[i], values[i]));
            indicator.put("Split", units[i]);
            indicators.add(indicator);
            valueList.add(values[i]);
        }
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("Value", valueList);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Indicator", indicators);
        data.put("ReturnData", Collections.singletonList(value));
        return data;
    }

    // ---- 报警 ----

    // 一辆车的报警，AlarmTypeId 为 0 时不分类型，EndDateTime 之前（为空不限），新的在前；Count 为序号（1 起）
    // 请求的车辆（VehicleNo）的报警，AlarmTypeId 为 0 时为全部类型
    private List<Seed.Alarm> alarmsOf(StandInServer.Request request) {
        Seed.Truck truck = truckByPlate(request.user(), request.string("VehicleNo"));
        int typeId = request.intValue("AlarmTypeId", 0);
        List<Seed.Alarm> alarms = new ArrayList<>();
        for (Seed.Alarm alarm : mSeed.alarms) {
            if (alarm.TruckId == truck.Id && (typeId == 0 || alarm.TypeId == typeId)) alarms.add(alarm);
        }
        return alarms;
    }

    private Object alarmDetails(StandInServer.Request request) {
        String endText = request.string("EndDateTime");
        LocalDateTime end = endText == null || endText.trim().isEmpty() ? null : parse(endText);
        List<Seed.Alarm> found = new ArrayList<>();
        for (Seed.Alarm alarm : alarmsOf(request)) {
            if (end != null && when(alarm).isAfter(end)) continue;
            found.add(alarm);
        }
        found.sort(Comparator.comparing(TruckRoutes::when).reversed());
        int size = Math.max(1, request.intValue("PageSize", 20));
        int from = (Math.max(1, request.intValue("PageIndex", 1)) - 1) * size;
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            Seed.Alarm alarm = found.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("GpsDateTime", ISO.format(when(alarm)) + "+08:00");
            item.put("Seconds", alarm.Seconds);
            item.put("Address", address(alarm.Lat, alarm.Lng));
            item.put("Lat", alarm.Lat);
            item.put("Lon", alarm.Lng);
            item.put("Count", i + 1);
            page.add(item);
        }
        return page;
    }

    // 一辆车的报警按类型：次数与最近的结束时间（开始时间加持续秒数）
    private Object alarmStats(StandInServer.Request request) {
        Map<Integer, Map<String, Object>> types = new TreeMap<>();
        for (Seed.Alarm alarm : alarmsOf(request)) {
            String end = PLAIN.format(when(alarm).plusSeconds(alarm.Seconds));
            Map<String, Object> item = types.get(alarm.TypeId);
            if (item == null) {
                item = new LinkedHashMap<>();
                item.put("AlarmTypeId", alarm.TypeId);
                item.put("AlarmType", alarm.Type);
                item.put("Count", 0);
                item.put("EndDateTime", end);
                types.put(alarm.TypeId, item);
            }
            item.put("Count", (int) item.get("Count") + 1);
            if (end.compareTo((String) item.get("EndDateTime")) > 0) item.put("EndDateTime", end);
        }
        return new ArrayList<>(types.values());
    }
}
