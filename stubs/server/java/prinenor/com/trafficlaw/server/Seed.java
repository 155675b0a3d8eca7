package prinenor.com.trafficlaw.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Seed data of the stand-in server (StandInServer): the JSON files under standin/ on the test
 * class path (stubs/server/data/standin). Field names are the files' keys.
 */
class Seed {

    static class User {
        int Id;
        int TenantId;
        String Account;
        String Password;
        String Name;
        String Sex;
        String Phone;
        int TagId;          // 人员标签
        // 授予的菜单编码；授予一个菜单即授予其下全部菜单
        List<String> Menus = new ArrayList<>();
    }

    static class Tag {
        int Id;
        String Name;
    }

    static class Tenant {
        int Id;
        String Name;
        String AppKey;
    }

    static class Region {
        int Id;
        int TenantId;
        String Name;
        String Code;
    }

    // 菜单树：编码（Url）即菜单 Id；MenuType 写在根上，子菜单随根
    static class Menu {
        String Url;
        String Name;
        int MenuType;
        List<Menu> childMenu = new ArrayList<>();
    }

    static class Grid {
        int Id;
        int DeptId;
        String DeptName;
        String CloudName;
        String Spell;
        int CloudType;
        String CloudTypeName;
        int MapType;
        String MapTypeName;
        String Address;
        Point CenterPoint;
        String MapJson;
        List<Member> Members = new ArrayList<>();
    }

    static class Point {
        double Lon;
        double Lat;
    }

    // 网格成员
    static class Member {
        int Id;
        int UserId;
        int GridRole;
        String GridRoleName;
        int TagId;
        String TagName;
    }

    static class Message {
        int Id;
        int SendId;
        int UserId;     // 接收人
        int MessType;   // 1 系统 2 通知 3 案件 4 预警
        boolean IsRead;
        String CreateTime;
        String Content;
        String MsgParm;
        String ObjectId;
        int ObjectStatus;
        String Title;       // 标题，没有时为 null
        Integer AlarmId;    // 预警消息所指的报警（alarms.json）
    }

    // ---- 车、工地、消纳点、企业的世界：各画面共用同一批记录 ----

    static class Enterprise {
        int Id;
        String Name;
        int RegionId;
        String Address;
        String Contact;
        String Phone;
        String LicenseNo;
        String Kind;
        String Parking;     // 停车场
    }

    // 工地；State：核准、报出土、报未出、未报出、提前
    static class Site {
        int Id;
        String Name;
        int RegionId;
        int EnterpriseId;   // 承运企业
        String Builder;     // 建设单位
        String Address;
        double Lat;
        double Lng;
        String Type;
        String State;
        int Volume;         // 核准出土量（方）
        String StartDate;
        String EndDate;
    }

    // 消纳点；Type：核准消纳点、开工消纳点、回填利用点
    static class Unload {
        int Id;
        String Name;
        int RegionId;
        String Address;
        double Lat;
        double Lng;
        String Type;
        String State;
        int Capacity;
        String Manager;
        String Phone;
    }

    // 车辆；State：行驶、停车、离线；SiteId → UnloadId 为其承运线路，Lat/Lng 为最后位置
    static class Truck {
        int Id;
        String Plate;
        String DeviceNo;
        String Sim;
        int EnterpriseId;
        int RegionId;
        int SiteId;
        int UnloadId;
        String Driver;
        String DriverPhone;
        String VehicleType;
        int Load;
        int Cameras;
        String State;
        int Speed;
        double Lat;
        double Lng;
        String LicenseNo;   // 处置证号
        String ValidFrom;
        String ValidTo;
    }

    // 趟次：Day 为相对服务器当天的天数（0 今天，-1 昨天），Start/End 为当天时刻 HH:mm
    static class Trip {
        int Id;
        int TruckId;
        int SiteId;
        int UnloadId;
        int Day;
        String Start;
        String End;
        int Volume;
    }

    // 报警：Day 同趟次
    static class Alarm {
        int Id;
        int TruckId;
        String Type;
        int TypeId;         // 报警类型编号：1 超速 2 未密闭 3 超载 4 偏离路线 5 疲劳驾驶 6 闯禁区
        int Day;
        String Time;
        double Lat;
        double Lng;
        int Speed;
        int Seconds;        // 持续秒数
        boolean Handled;
    }

    // 车的视频：按车 Id；Channels 为各通道（第 1 路起）画面大小，GprsMinutes 为每天可看视频的分钟数，UsedMinutes 为今天已用
    static class Video {
        int TruckId;
        List<Size> Channels = new ArrayList<>();
        int GprsMinutes;
        int UsedMinutes;
    }

    static class Size {
        int Width;
        int Height;
    }

    // 车载设备安装：Day 同趟次，Time 为当天时刻 HH:mm
    static class Install {
        int TruckId;
        int Day;
        String Time;
        String Address;
    }

    // 重点监控区域（电子围栏）：圆心与半径（米）
    static class Fence {
        int Id;
        int TenantId;
        String Name;
        double Lat;
        double Lng;
        int Radius;
    }

    // ---- 案件 ----

    // 事件类型：ParentId 0 为一级；Target 为案件目标类型（1 企业 2 车辆 3 工地 4 消纳点），Hours 为处置时限
    static class EventType {
        int Id;
        String Name;
        int ParentId;
        int Target;
        int Hours;
        int MaxScore;
        int AutoCheck;
        int AutoClose;
        String Spell;
        String Tag;
    }

    // 案件：EventStatus 1 已办结 2 待认领 3 处理中 6 待审批 9 已作废；Day/Time 为上报时刻（Day 相对今天），
    // LimitHours 为自上报起的处置时限；HandlerId 为当前处理人（0 无），Users 为推送到的人
    static class Case {
        int Id;
        String EventNo;
        int EventType;
        int EventStatus;
        int EventPriority;
        int EventFrom;
        String EventAddress;
        double Lng;
        double Lat;
        int Day;
        String Time;
        int LimitHours;
        String EventDesc;
        int GridId;
        int SiteId;
        int UnloadId;
        int CompanyId;
        String VehicleNo;
        int CreateUserId;
        int HandlerId;
        List<Integer> Users = new ArrayList<>();
        List<String> Images = new ArrayList<>();
        List<Handle> Handles = new ArrayList<>();
    }

    // 案件的一次处理（认领、分拨、转办、延期、退回、回复……）
    static class Handle {
        int Id;
        int UserId;
        int OperateType;
        int ToUserId;
        int DelayHours;
        int EventState;     // 处理后的状态
        String Time;
        String Description;
        double GpsX;
        double GpsY;
        List<String> Imgs = new ArrayList<>();
    }

    final List<User> users;
    final List<Tag> tags;
    final List<Tenant> tenants;
    final List<Region> regions;
    final List<Menu> menus;
    final List<Grid> grids;
    final List<Message> messages;
    final List<Enterprise> enterprises;
    final List<Site> sites;
    final List<Unload> unloads;
    final List<Truck> trucks;
    final List<Trip> trips;
    final List<Alarm> alarms;
    final List<Video> videos;
    final List<Install> installs;
    final List<Fence> fences;
    final List<EventType> eventTypes;
    final List<Case> cases;

    private Seed() throws IOException {
        users = read("users.json", new TypeToken<List<User>>() {}.getType());
        tags = read("tags.json", new TypeToken<List<Tag>>() {}.getType());
        tenants = read("tenants.json", new TypeToken<List<Tenant>>() {}.getType());
        regions = read("regions.json", new TypeToken<List<Region>>() {}.getType());
        menus = read("menus.json", new TypeToken<List<Menu>>() {}.getType());
        grids = read("grids.json", new TypeToken<List<Grid>>() {}.getType());
        messages = read("messages.json", new TypeToken<List<Message>>() {}.getType());
        enterprises = read("enterprises.json", new TypeToken<List<Enterprise>>() {}.getType());
        sites = read("sites.json", new TypeToken<List<Site>>() {}.getType());
        unloads = read("unloads.json", new TypeToken<List<Unload>>() {}.getType());
        trucks = read("trucks.json", new TypeToken<List<Truck>>() {}.getType());
        trips = read("trips.json", new TypeToken<List<Trip>>() {}.getType());
        alarms = read("alarms.json", new TypeToken<List<Alarm>>() {}.getType());
        videos = read("videos.json", new TypeToken<List<Video>>() {}.getType());
        installs = read("installs.json", new TypeToken<List<Install>>() {}.getType());
        fences = read("fences.json", new TypeToken<List<Fence>>() {}.getType());
        eventTypes = read("eventtypes.json", new TypeToken<List<EventType>>() {}.getType());
        cases = read("cases.json", new TypeToken<List<Case>>() {}.getType());
    }

    static Seed load() throws IOException {
        return new Seed();
    }

    User userByAccount(String account) {
        for (User user : users) {
            if (user.Account.equals(account)) return user;
        }
        return null;
    }

    User userById(int id) {
        for (User user : users) {
            if (user.Id == id) return user;
        }
        return null;
    }

    Enterprise enterprise(int id) {
        for (Enterprise e : enterprises) {
            if (e.Id == id) return e;
        }
        return null;
    }

    Site site(int id) {
        for (Site site : sites) {
            if (site.Id == id) return site;
        }
        return null;
    }

    Unload unload(int id) {
        for (Unload unload : unloads) {
            if (unload.Id == id) return unload;
        }
        return null;
    }

    Truck truck(int id) {
        for (Truck truck : trucks) {
            if (truck.Id == id) return truck;
        }
        return null;
    }

    Region region(int id) {
        for (Region region : regions) {
            if (region.Id == id) return region;
        }
        return null;
    }

    /** 用户租户下的区域 Id（市及其各区） */
    List<Integer> regionIdsOf(int tenantId) {
        List<Integer> ids = new ArrayList<>();
        for (Region region : regions) {
            if (region.TenantId == tenantId) ids.add(region.Id);
        }
        return ids;
    }

    /** 租户下（其各区域）的车辆 */
    List<Truck> trucksOf(int tenantId) {
        List<Integer> regionIds = regionIdsOf(tenantId);
        List<Truck> list = new ArrayList<>();
        for (Truck truck : trucks) {
            if (regionIds.contains(truck.RegionId)) list.add(truck);
        }
        return list;
    }

    /** 两点间的大圆距离（米） */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** 相对今天 day 天的日期 yyyy-MM-dd */
    static String date(int day) {
        return LocalDate.now().plusDays(day).toString();
    }

    Tenant tenantByAppKey(String appKey) {
        for (Tenant tenant : tenants) {
            if (tenant.AppKey.equals(appKey)) return tenant;
        }
        return null;
    }

    Menu menuByUrl(List<Menu> list, String url) {
        for (Menu menu : list) {
            if (menu.Url.equals(url)) return menu;
            Menu found = menuByUrl(menu.childMenu, url);
            if (found != null) return found;
        }
        return null;
    }

    private static <T> T read(String name, Type type) throws IOException {
        InputStream in = Seed.class.getClassLoader().getResourceAsStream("standin/" + name);
        if (in == null) throw new IOException("seed file not on the class path: standin/" + name);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }
}
