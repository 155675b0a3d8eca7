package prinenor.com.trafficlaw.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes of the stand-in server for a truck's video, the disposal licence check by QR code and
 * the one-key fake check, computed from the seed trucks (trucks.json) and their video records
 * (videos.json), within the user's tenant:
 * <ul>
 * <li>GetCameraVehicleList: trucks with cameras, plate search.</li>
 * <li>EntranceMedia: opens a device's channel for the user (known device, channel within its
 * cameras, online, minutes left today); the video socket (VideoStream) then streams it.</li>
 * <li>SetUsedGprsValue: the player asks it once before opening and then every minute; each call
 * while a video is open uses one of the truck's minutes of the day, and the last one ends it.</li>
 * <li>GetTransportVehicles: the licence whose number the scanned code holds.</li>
 * <li>QueryCircle: trucks within Radius metres of Lon/Lat, nearest first; Setlight: a light
 * command to the listed devices, recorded.</li>
 * </ul>
 * Tests reach it with {@link #of(StandInServer)}: the video socket's address and what the server
 * holds. Test sources only.
 */
public class VideoCheckRoutes {

    private static final int OK = 200;
    private static final Map<StandInServer, VideoCheckRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String[] LIGHTS = {null, "红灯", "黄灯", "绿灯"};

    private final Seed mSeed;
    // 用户 → 其打开的视频（车、通道）
    private final Map<Integer, Open> mOpen = new ConcurrentHashMap<>();
    private final List<String> mLightCommands = Collections.synchronizedList(new ArrayList<>());
    private volatile int mCircleQueries;
    private VideoStream mStream;

    private static final class Open {
        final Seed.Truck truck;
        final int channel;

        Open(Seed.Truck truck, int channel) {
            this.truck = truck;
            this.channel = channel;
        }
    }

    VideoCheckRoutes(StandInServer server) {
        mSeed = server.mSeed;
        ALL.put(server, this);
        server.route("/api/AppVehicleData/GetCameraVehicleList", this::cameraVehicles);
        server.route("/api/AppVehicleData/EntranceMedia", this::entranceMedia);
        server.route("/api/VideoLimit/SetUsedGprsValue", this::usedGprs);
        server.route("/api/TransportVehicles/GetTransportVehicles", this::licence);
        server.route("/api/AppReports/QueryCircle", this::queryCircle);
        server.route("/api/DeviceInfo/Setlight", this::setLight);
    }

    /** 该服务器的这些路由 */
    public static VideoCheckRoutes of(StandInServer server) {
        return ALL.get(server);
    }

    /** 启动视频 WebSocket，返回其地址 "ws://127.0.0.1:端口/"（给 GlobalUrls.VIDEO_SOCKET） */
    public synchronized String startVideoSocket() throws InterruptedException {
        if (mStream == null) mStream = new VideoStream(this);
        return mStream.begin();
    }

    public synchronized void stopVideoSocket() throws InterruptedException {
        if (mStream != null) mStream.end();
        mStream = null;
    }

    /** 用户打开着的视频 "设备号_通道"，没有时为 null */
    public String openVideo(int userId) {
        Open open = mOpen.get(userId);
        return open == null ? null : open.truck.DeviceNo + "_" + open.channel;
    }

    /** 车今天已用的视频分钟数 */
    public int usedMinutes(int truckId) {
        return video(truckId).UsedMinutes;
    }

    /** 收到的补光灯指令，每台设备一条："设备号 灯色"，闪烁时后接 " 闪烁" */
    public List<String> lightCommands() {
        return new ArrayList<>(mLightCommands);
    }

    /** 答过的圆内查车请求数 */
    public int circleQueries() {
        return mCircleQueries;
    }

    // ---- 视频 ----

    private Seed.Video video(int truckId) {
        for (Seed.Video video : mSeed.videos) {
            if (video.TruckId == truckId) return video;
        }
        throw new StandInServer.Failure(OK, 404, "车辆没有视频设备");
    }

    // 有摄像头的车，车牌含 VehicleNo（为空不筛）
    private Object cameraVehicles(StandInServer.Request request) {
        String plate = request.query("VehicleNo");
        String key = plate == null ? "" : plate.trim().toUpperCase(Locale.ROOT);
        List<Object> list = new ArrayList<>();
        for (Seed.Truck truck : mSeed.trucksOf(request.user().TenantId)) {
            if (truck.Cameras <= 0 || !truck.Plate.toUpperCase(Locale.ROOT).contains(key)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("VehicleNo", truck.Plate);
            item.put("DeviceNo", truck.DeviceNo);
            item.put("CameraNum", truck.Cameras);
            list.add(item);
        }
        return list;
    }

    // 让设备推送某一路视频
    private Object entranceMedia(StandInServer.Request request) {
        Seed.User user = request.user();
        String device = request.string("PhoneNum");
        int channel = request.intValue("Chanel", 0);
        Seed.Truck truck = null;
        for (Seed.Truck t : mSeed.trucksOf(user.TenantId)) {
            if (t.DeviceNo.equals(device)) truck = t;
        }
        if (truck == null) throw new StandInServer.Failure(OK, 404, "设备不存在：" + device);
        if (channel < 1 || channel > truck.Cameras) throw new StandInServer.Failure(OK, 400, "通道无效：" + channel);
        if ("离线".equals(truck.State)) throw new StandInServer.Failure(OK, 410, "设备不在线");
        Seed.Video video = video(truck.Id);
        if (video.UsedMinutes >= video.GprsMinutes) throw new StandInServer.Failure(OK, 403, "今日视频流量已用完");
        mOpen.put(user.Id, new Open(truck, channel));
        return new LinkedHashMap<String, Object>();
    }

    // 每次调用记打开着的视频用了一分钟；用完时关掉它并答失败
    private Object usedGprs(StandInServer.Request request) {
        Seed.User user = request.user();
        Open open = mOpen.get(user.Id);
        Map<String, Object> data = new LinkedHashMap<>();
        if (open == null) return data;
        Seed.Video video = video(open.truck.Id);
        video.UsedMinutes++;
        if (video.UsedMinutes >= video.GprsMinutes) {
            mOpen.remove(user.Id);
            throw new StandInServer.Failure(OK, 403, "今日视频流量已用完");
        }
        data.put("LeftMinutes", video.GprsMinutes - video.UsedMinutes);
        return data;
    }

    /** 视频 WebSocket 上用户所开设备通道的画面大小 {宽, 高}；未经 EntranceMedia 打开时为 null */
    int[] streamSize(int userId, String device, int channel) {
        Open open = mOpen.get(userId);
        if (open == null || !open.truck.DeviceNo.equals(device) || open.channel != channel) return null;
        Seed.Size size = video(open.truck.Id).Channels.get(channel - 1);
        return new int[]{size.Width, size.Height};
    }

    // 视频连接断开：用户不再看这路视频
    void streamClosed(String path) {
        try {
            String[] parts = path.substring(path.lastIndexOf('/') + 1).split("_");
            int userId = Integer.parseInt(parts[0]);
            String open = openVideo(userId);
            if (open != null && open.equals(parts[1] + "_" + parts[2])) mOpen.remove(userId);
        } catch (RuntimeException e) {
            // 不是视频路径
        }
    }

    // ---- 处置证 ----

    // 二维码内容为处置证号
    private Object licence(StandInServer.Request request) {
        String code = request.query("id");
        code = code == null ? "" : code.trim();
        if (code.isEmpty()) throw new StandInServer.Failure(OK, 400, "二维码内容为空");
        for (Seed.Truck truck : mSeed.trucksOf(request.user().TenantId)) {
            if (!truck.LicenseNo.equalsIgnoreCase(code)) continue;
            Seed.Enterprise enterprise = mSeed.enterprise(truck.EnterpriseId);
            Seed.Site site = mSeed.site(truck.SiteId);
            Seed.Unload unload = mSeed.unload(truck.UnloadId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Id", truck.Id);
            item.put("SerialNum", truck.LicenseNo);
            item.put("DayStart", truck.ValidFrom + "T00:00:00");
            item.put("DayEnd", truck.ValidTo + "T23:59:59");
            item.put("SiteName", site.Name);
            item.put("UnloadName", unload.Name);
            item.put("VehicleCount", 1);
            item.put("EnterpriseName", enterprise.Name);
            item.put("TransportType", "建筑弃土");
            item.put("IssueUnit", tenantName(request.user().TenantId));
            item.put("VehicleNo", truck.Plate);
            item.put("DriverName", truck.Driver);
            item.put("TransportBusiness", enterprise.Kind);
            item.put("DeviceBrandStr", truck.DeviceNo);
            item.put("TransportPermit", enterprise.LicenseNo);
            item.put("TotalMass", String.valueOf(truck.Load));
            item.put("Remark", null);
            item.put("Points", List.of(point(site.Name, site.Lng, site.Lat, 1, truck.Id),
                    point(unload.Name, unload.Lng, unload.Lat, 2, truck.Id)));
            List<Object> list = new ArrayList<>();
            list.add(item);
            return list;
        }
        throw new StandInServer.Failure(OK, 404, "查无此处置证：" + code);
    }

    private String tenantName(int tenantId) {
        for (Seed.Tenant tenant : mSeed.tenants) {
            if (tenant.Id == tenantId) return tenant.Name;
        }
        return null;
    }

    private static Map<String, Object> point(String name, double lng, double lat, int order, int permitId) {
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("Name", name);
        point.put("GpsX", lng);
        point.put("GpsY", lat);
        point.put("Order", order);
        point.put("PermitId", permitId);
        return point;
    }

    // ---- 一键查假 ----

    // 圆内的车，近的在前
    private Object queryCircle(StandInServer.Request request) {
        double lng = request.number("Lon");
        double lat = request.number("Lat");
        int radius = request.intValue("Radius", 0);
        if (radius <= 0) throw new StandInServer.Failure(OK, 400, "半径无效");
        List<Seed.Truck> inside = new ArrayList<>();
        for (Seed.Truck truck : mSeed.trucksOf(request.user().TenantId)) {
            if (Seed.metres(lat, lng, truck.Lat, truck.Lng) <= radius) inside.add(truck);
        }
        inside.sort(Comparator.comparingDouble(t -> Seed.metres(lat, lng, t.Lat, t.Lng)));
        List<Object> list = new ArrayList<>();
        for (Seed.Truck truck : inside) {
            Seed.Enterprise enterprise = mSeed.enterprise(truck.EnterpriseId);
            Seed.Site site = mSeed.site(truck.SiteId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("VehStatus", truck.State);
            item.put("VehStatusInfo", truck.State + "，" + truck.Speed + "km/h");
            item.put("PhoneNum", truck.DeviceNo);
            item.put("VehicleNo", truck.Plate);
            item.put("EnterpriseName", enterprise.Name);
            item.put("LegalName", enterprise.Contact);
            item.put("LegalPhone", enterprise.Phone);
            item.put("EnterpriseAdd", enterprise.Address);
            item.put("Address", null);
            item.put("Distance", Math.round(Seed.metres(lat, lng, truck.Lat, truck.Lng)));
            item.put("VehicleImgs", null);
            item.put("InstallTime", null);
            item.put("Lat", truck.Lat);
            item.put("Lng", truck.Lng);
            item.put("Direction", (truck.Id * 47) % 360);
            item.put("SiteName", site.Name);
            item.put("SiteTime", site.StartDate);
            item.put("SiteAddress", site.Address);
            list.add(item);
        }
        mCircleQueries++;
        return list;
    }

    // 补光灯指令：LightType 1 红 2 黄 3 绿，PhoneNum 为逗号分隔的设备号
    private Object setLight(StandInServer.Request request) {
        Seed.User user = request.user();
        int type = request.intValue("LightType", 0);
        if (type < 1 || type > 3) throw new StandInServer.Failure(OK, 400, "灯色无效：" + type);
        String devices = request.string("PhoneNum");
        List<String> commands = new ArrayList<>();
        for (String device : (devices == null ? "" : devices).split(",")) {
            boolean known = false;
            for (Seed.Truck truck : mSeed.trucksOf(user.TenantId)) {
                known |= truck.DeviceNo.equals(device.trim());
            }
            if (!known) throw new StandInServer.Failure(OK, 404, "未找到设备：" + device);
            String flashed = "true".equalsIgnoreCase(request.string("IsFlashed")) ? " 闪烁" : "";
            commands.add(device.trim() + " " + LIGHTS[type] + flashed);
        }
        mLightCommands.addAll(commands);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Message", "已向 " + commands.size() + " 台设备下发指令");
        return data;
    }
}
