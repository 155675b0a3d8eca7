package prinenor.com.trafficlaw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes of the cases (案件) for the stand-in server: the six lists and their counts, a case's
 * detail with its score, related enterprise / unload point and handling history, every action on
 * it (Event/Handle), photo upload (EventFile), the type tree, the grid of a point and the related
 * sites, trucks, unload points and enterprises for publishing, and Report. The cases are server
 * state (Seed.cases, standin/cases.json): each action or report changes them for later requests.
 * Test sources only.
 */
class CaseRoutes {

    static final int DONE = 1, UNCLAIMED = 2, PROCESSING = 3, APPROVAL = 6, VOID = 9;
    private static final int OK = 200;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Map<Integer, String> OPERATES = new LinkedHashMap<>();

    static {
        OPERATES.put(0, "领取");
        OPERATES.put(1, "分拨");
        OPERATES.put(2, "退回上级");
        OPERATES.put(3, "转办");
        OPERATES.put(5, "延期");
        OPERATES.put(9, "作废");
        OPERATES.put(11, "重新发布");
        OPERATES.put(12, "退回平台");
        OPERATES.put(14, "回复");
    }

    private final StandInServer mServer;
    private final Seed mSeed;
    /** EventFile 收到的文件：路径 → 内容 */
    final Map<String, byte[]> mFiles = new LinkedHashMap<>();

    CaseRoutes(StandInServer server) {
        mServer = server;
        mSeed = server.mSeed;
        server.context("/attfile/event/", this::picture);
        server.route("/api/event/getlist", this::list);
        server.route("/api/Event/EventCount", this::count);
        server.route("/api/event/get", this::detail);
        server.route("/api/Event/EventScore", this::score);
        server.route("/api/Event/GetEnterprisesByID", this::enterpriseName);
        server.route("/api/event/GetInfoByEvTargetType", this::targetInfo);
        server.route("/api/Event/Handle", this::handle);
        server.route("/api/Event/EventFile", this::upload);
        server.route("/api/Event/EventTypeTree", this::typeTree);
        server.route("/api/Event/CalcGrid", this::gridOfPoint);
        server.route("/api/Event/GetSites", this::sites);
        server.route("/api/Event/GetVehicles", this::vehicles);
        server.route("/api/Event/GetUnload", this::unloads);
        server.route("/api/Event/GetEnterprises", this::enterprises);
        server.route("/api/Event/Report", this::report);
    }

    // ---- 列表与数量 ----

    /** 用户与案件有关：推送到、正在处理、发起或处理过 */
    private static boolean involved(Seed.Case c, int userId) {
        if (c.Users.contains(userId) || c.HandlerId == userId || c.CreateUserId == userId) return true;
        for (Seed.Handle h : c.Handles) {
            if (h.UserId == userId) return true;
        }
        return false;
    }

    /** 待认领、处理中的案件过了处置时限即为超时 */
    boolean overdue(Seed.Case c) {
        return (c.EventStatus == UNCLAIMED || c.EventStatus == PROCESSING) && limit(c).isBefore(LocalDateTime.now());
    }

    /** 列表的 Qstatus：2 待认领 3 处理中 12 待审批 1 已办结 10 已超时 11 我的 */
    private boolean inList(Seed.Case c, int qstatus, int userId) {
        switch (qstatus) {
            case UNCLAIMED:
                return c.EventStatus == UNCLAIMED && c.Users.contains(userId);
            case PROCESSING:
                return c.EventStatus == PROCESSING && c.HandlerId == userId;
            case 12:
                return c.EventStatus == APPROVAL && (c.HandlerId == userId || c.CreateUserId == userId);
            case DONE:
                return c.EventStatus == DONE && involved(c, userId);
            case 10:
                return overdue(c) && involved(c, userId);
            case 11:
                return c.EventStatus != VOID && (c.CreateUserId == userId || c.HandlerId == userId);
            default:
                throw new StandInServer.Failure(OK, 400, "参数 Qstatus 无效");
        }
    }

    private boolean matches(Seed.Case c, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim();
        return c.EventNo.contains(k) || c.EventAddress.contains(k) || type(c.EventType).Name.contains(k)
                || (c.EventDesc != null && c.EventDesc.contains(k));
    }

    private Object list(StandInServer.Request request) {
        Seed.User user = request.user();
        int qstatus = request.intValue("Qstatus", 0);
        String keyword = request.string("Keyword");
        List<Seed.Case> all = new ArrayList<>();
        for (Seed.Case c : mSeed.cases) {
            if (inList(c, qstatus, user.Id) && matches(c, keyword)) all.add(c);
        }
        // 新的（Id 大的）在前
        all.sort((a, b) -> b.Id - a.Id);
        int size = Math.max(1, request.intValue("PageSize", 10));
        int index = Math.max(1, request.intValue("PageIndex", 1));
        List<Object> items = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            items.add(detailFields(all.get(i), user));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("PageCount", (all.size() + size - 1) / size);
        data.put("TotalCount", all.size());
        data.put("PageNumber", index);
        data.put("PageSize", size);
        data.put("DataItems", items);
        return data;
    }

    // 各状态的数量：Id 2 待认领 3 处理中 6 待审批 1 已办结 7 已超时
    private Object count(StandInServer.Request request) {
        int userId = request.user().Id;
        int[][] ids = {{UNCLAIMED, UNCLAIMED}, {PROCESSING, PROCESSING}, {APPROVAL, 12}, {DONE, DONE}, {7, 10}};
        List<Object> list = new ArrayList<>();
        for (int[] id : ids) {
            int n = 0;
            for (Seed.Case c : mSeed.cases) {
                if (inList(c, id[1], userId)) n++;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Id", id[0]);
            item.put("Count", n);
            list.add(item);
        }
        return list;
    }

    // ---- 详情 ----

    Seed.Case find(int id) {
        for (Seed.Case c : mSeed.cases) {
            if (c.Id == id) return c;
        }
        throw new StandInServer.Failure(OK, 404, "案件不存在");
    }

    private Seed.EventType type(int id) {
        for (Seed.EventType t : mSeed.eventTypes) {
            if (t.Id == id) return t;
        }
        return null;
    }

    private Seed.Grid grid(int id) {
        for (Seed.Grid g : mSeed.grids) {
            if (g.Id == id) return g;
        }
        return null;
    }

    private static LocalDateTime time(Seed.Case c) {
        return LocalDate.now().plusDays(c.Day).atTime(LocalTime.parse(c.Time));
    }

    private static LocalDateTime limit(Seed.Case c) {
        return time(c).plusHours(c.LimitHours);
    }

    private static String statusName(int status) {
        switch (status) {
            case DONE: return "已办结";
            case UNCLAIMED: return "待认领";
            case PROCESSING: return "处理中";
            case APPROVAL: return "待审批";
            default: return "已作废";
        }
    }

    /** 当前用户对该案件可用的按钮 */
    private static List<Integer> buttons(Seed.Case c, int userId) {
        switch (c.EventStatus) {
            case UNCLAIMED:
                return Arrays.asList(0, 1, 9);
            case PROCESSING:
                return c.HandlerId == userId ? Arrays.asList(14, 3, 5, 2, 9) : new ArrayList<>();
            case APPROVAL:
                return Arrays.asList(1, 12, 9);
            case DONE:
                return Arrays.asList(11, 9);
            default:
                return new ArrayList<>();
        }
    }

    private String userName(int id) {
        Seed.User user = mSeed.userById(id);
        return user == null ? null : user.Name;
    }

    private String tagName(int tagId) {
        for (Seed.Tag tag : mSeed.tags) {
            if (tag.Id == tagId) return tag.Name;
        }
        return null;
    }

    /** 列表项与详情 Detail 共用的字段 */
    private Map<String, Object> detailFields(Seed.Case c, Seed.User viewer) {
        Seed.EventType type = type(c.EventType);
        Seed.Grid grid = grid(c.GridId);
        Seed.User handler = mSeed.userById(c.HandlerId);
        Seed.Handle last = c.Handles.isEmpty() ? null : c.Handles.get(c.Handles.size() - 1);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Id", c.Id);
        d.put("EventNo", c.EventNo);
        d.put("EventType", c.EventType);
        d.put("EventStatus", c.EventStatus);
        d.put("EventFrom", c.EventFrom);
        d.put("EventAddress", c.EventAddress);
        d.put("MapX", c.Lng);
        d.put("MapY", c.Lat);
        d.put("GpsX", c.Lng);
        d.put("GpsY", c.Lat);
        d.put("EventPriority", c.EventPriority);
        d.put("EventTime", TIME.format(time(c)));
        d.put("EventDesc", c.EventDesc);
        d.put("EventLimitTime", TIME.format(limit(c)));
        d.put("TagIds", handler != null ? String.valueOf(handler.TagId) : "");
        d.put("CheckStatus", 0);
        d.put("FinishStatus", c.EventStatus == DONE ? 1 : null);
        d.put("FinishTime", c.EventStatus == DONE && last != null ? last.Time : null);
        d.put("Enabled", c.EventStatus != VOID);
        d.put("GridId", c.GridId);
        d.put("SiteId", c.SiteId);
        d.put("UnloadId", c.UnloadId);
        d.put("CompanyId", c.CompanyId);
        d.put("VehicleNo", c.VehicleNo);
        d.put("VehicleId", vehicleId(c.VehicleNo));
        d.put("ReceiveUserId", c.HandlerId);
        d.put("ReceiveDeptId", grid != null ? grid.DeptId : 0);
        d.put("ReceiveTime", last != null ? last.Time : null);
        d.put("LastTaskUserId", c.HandlerId);
        d.put("LastTaskDeptId", grid != null ? grid.DeptId : 0);
        d.put("LastTaskTime", last != null ? last.Time : TIME.format(time(c)));
        d.put("LastTaskType", last != null ? last.OperateType : 0);
        d.put("LastTaskTypeName", last != null ? OPERATES.get(last.OperateType) : "上报");
        d.put("LastTaskUserName", handler != null ? handler.Name : null);
        d.put("LastTaskDeptName", grid != null ? grid.DeptName : null);
        d.put("AreaId", grid != null ? grid.DeptId : 0);
        d.put("HandleMaxHours", c.LimitHours);
        d.put("OverdueTimes", overdue(c) ? 1 : 0);
        d.put("ReworkTimes", 0);
        d.put("GridName", grid != null ? grid.CloudName : null);
        d.put("GridLng", grid != null ? String.valueOf(grid.CenterPoint.Lon) : null);
        d.put("GridLat", grid != null ? String.valueOf(grid.CenterPoint.Lat) : null);
        d.put("EventTypeName", type.Name);
        d.put("TagName", handler != null ? tagName(handler.TagId) : type.Tag);
        d.put("EventPriorityName", new String[]{"普通", "低", "高", "紧急"}[Math.max(0, Math.min(3, c.EventPriority))]);
        d.put("EventStatusName", statusName(c.EventStatus));
        d.put("EventFromName", c.EventFrom == 2 ? "平台派发" : "巡查上报");
        d.put("IsOverdue", overdue(c));
        d.put("CreateUserId", c.CreateUserId);
        d.put("CreateUserName", userName(c.CreateUserId));
        d.put("CreateDeptName", grid != null ? grid.DeptName : null);
        d.put("CreateTime", TIME.format(time(c)));
        d.put("ModifyUserId", last != null ? last.UserId : c.CreateUserId);
        d.put("ModifyTime", last != null ? last.Time : TIME.format(time(c)));
        LocalDateTime left = limit(c);
        long hours = java.time.Duration.between(LocalDateTime.now(), left).toHours();
        d.put("LimitTimeText", hours >= 0 ? "剩余" + hours + "小时" : "超时" + (-hours) + "小时");
        List<Object> users = new ArrayList<>();
        for (int i = 0; i < c.Users.size(); i++) {
            Seed.User u = mSeed.userById(c.Users.get(i));
            if (u == null) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Id", i + 1);
            item.put("EventId", c.Id);
            item.put("UserId", u.Id);
            item.put("UserName", u.Name);
            item.put("UserDeptId", grid != null ? grid.DeptId : 0);
            item.put("UserRoleId", 0);
            item.put("GridId", c.GridId);
            item.put("ReadTime", null);
            item.put("UserDeptName", grid != null ? grid.DeptName : null);
            item.put("TagName", tagName(u.TagId));
            users.add(item);
        }
        d.put("Users", users);
        d.put("Images", c.Images);
        List<Object> btns = new ArrayList<>();
        for (int key : buttons(c, viewer.Id)) {
            Map<String, Object> btn = new LinkedHashMap<>();
            btn.put("Key", key);
            btn.put("Value", OPERATES.get(key));
            btns.add(btn);
        }
        d.put("Btns", btns);
        return d;
    }

    private Integer vehicleId(String plate) {
        for (Seed.Truck truck : mSeed.trucks) {
            if (truck.Plate.equals(plate)) return truck.Id;
        }
        return null;
    }

    private Object detail(StandInServer.Request request) {
        Seed.User user = request.user();
        Seed.Case c = find(request.intQuery("eventId"));
        Seed.Grid grid = grid(c.GridId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("DepartmentName", grid != null ? grid.DeptName : null);
        data.put("Detail", detailFields(c, user));
        data.put("EvTargetType", type(c.EventType).Target);
        List<Object> handles = new ArrayList<>();
        for (Seed.Handle h : c.Handles) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Id", h.Id);
            item.put("EventId", c.Id);
            item.put("HandleTime", h.Time);
            item.put("Address", null);
            item.put("Description", h.Description != null ? h.Description : "");
            item.put("EventState", h.EventState);
            item.put("OperateType", h.OperateType);
            item.put("UserId", h.UserId);
            item.put("UserDeptId", grid != null ? grid.DeptId : 0);
            item.put("MapX", h.GpsX);
            item.put("MapY", h.GpsY);
            item.put("GpsX", h.GpsX);
            item.put("GpsY", h.GpsY);
            item.put("DelayHours", h.OperateType == 5 ? h.DelayHours : null);
            item.put("ToUserId", h.ToUserId);
            item.put("Result", 1);
            item.put("GridId", c.GridId);
            item.put("StatusName", statusName(h.EventState));
            item.put("TypeName", OPERATES.get(h.OperateType));
            item.put("UserDeptName", grid != null ? grid.DeptName : null);
            item.put("UserName", userName(h.UserId));
            item.put("ToUserName", userName(h.ToUserId));
            item.put("Imgs", h.Imgs);
            handles.add(item);
        }
        data.put("Handles", handles);
        Seed.Site site = c.SiteId > 0 ? mSeed.site(c.SiteId) : null;
        if (site != null) {
            Seed.Region region = mSeed.region(site.RegionId);
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("Id", site.Id);
            s.put("Name", site.Name);
            s.put("Type", site.Type);
            s.put("DistName", region != null ? region.Name : null);
            s.put("Time", site.StartDate + " 至 " + site.EndDate);
            s.put("Man", site.Builder);
            s.put("Phone", null);
            s.put("Addr", site.Address);
            data.put("Site", s);
        } else {
            data.put("Site", null);
        }
        return data;
    }

    // 案件的分值：按事件类型的分值与时限
    private Object score(StandInServer.Request request) {
        Seed.Case c = find(request.intQuery("EventId"));
        Seed.EventType type = type(c.EventType);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("EventId", c.Id);
        item.put("TargetId", target(c, type.Target));
        item.put("TargetType", type.Target);
        item.put("Score", type.MaxScore);
        item.put("ScoreFrom", 1);
        item.put("ScoreTime", TIME.format(time(c)));
        item.put("ConfigId", type.Id);
        item.put("CaseDes", null);
        item.put("EventTypeId", type.Id);
        item.put("ConfigName", type.Name);
        item.put("TimeStart", TIME.format(time(c)).replace("T", " "));
        item.put("TimeEnd", TIME.format(limit(c)).replace("T", " "));
        item.put("Reward", null);
        List<Object> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    private static int target(Seed.Case c, int targetType) {
        switch (targetType) {
            case 1: case 2: return c.CompanyId;
            case 3: return c.SiteId;
            default: return c.UnloadId;
        }
    }

    private Object enterpriseName(StandInServer.Request request) {
        return enterpriseName(request.intQuery("CompanyId"));
    }

    private Map<String, Object> enterpriseName(int id) {
        Seed.Enterprise e = mSeed.enterprise(id);
        if (e == null) throw new StandInServer.Failure(OK, 404, "企业不存在");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Name", e.Name);
        return item;
    }

    // 目标类型 1 企业（名称）、4 消纳点（消纳点的信息）
    private Object targetInfo(StandInServer.Request request) {
        int targetType = request.intQuery("EvTargetType");
        int id = request.intQuery("TargetId");
        if (targetType == 1) return enterpriseName(id);
        if (targetType == 4) {
            Seed.Unload u = mSeed.unload(id);
            if (u == null) throw new StandInServer.Failure(OK, 404, "消纳点不存在");
            return unloadFields(u);
        }
        throw new StandInServer.Failure(OK, 400, "参数 EvTargetType 无效");
    }

    private Map<String, Object> unloadFields(Seed.Unload u) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Id", u.Id);
        item.put("CloudMapId", 0);
        item.put("Capacity", u.Capacity);
        item.put("UnloadPerson", u.Manager);
        item.put("UnloadPhone", u.Phone);
        item.put("AreaCovered", 0);
        item.put("Addr", u.Address);
        item.put("State", "开工".equals(u.State) ? 1 : 0);
        item.put("WorkStartTime", Seed.date(-30) + "T00:00:00");
        item.put("WorkEndTime", Seed.date(335) + "T00:00:00");
        item.put("DeptId", u.RegionId);
        item.put("CloudName", u.Name);
        return item;
    }

    // ---- 处理 ----

    private static final StandInServer.Failure refused(String message) {
        // 非 200 的 HTTP 状态：各处理页面不拆信封，只有这样才走到它们的出错分支
        return new StandInServer.Failure(409, 409, message);
    }

    private Seed.User existing(int userId) {
        Seed.User user = mSeed.userById(userId);
        if (user == null) throw refused("请选择处理人员");
        return user;
    }

    /** 认领 0、分拨 1、退回 2/12、转办 3、延期 5、作废 9、重新发布 11、回复 14：改变案件的状态与处理人 */
    private Object handle(StandInServer.Request request) {
        Seed.User user = request.user();
        Seed.Case c = find(request.intValue("EventId", 0));
        int operate = request.intValue("OperateType", -1);
        Seed.Handle h = new Seed.Handle();
        h.UserId = user.Id;
        h.OperateType = operate;
        switch (operate) {
            case 0:
                if (c.EventStatus != UNCLAIMED) throw refused("案件已被认领");
                if (!c.Users.contains(user.Id)) throw refused("案件未推送给您");
                c.EventStatus = PROCESSING;
                c.HandlerId = user.Id;
                break;
            case 1:
                if (c.EventStatus != UNCLAIMED && c.EventStatus != APPROVAL) throw refused("案件当前不能分拨");
                h.ToUserId = existing(request.intValue("ToUserId", 0)).Id;
                c.EventStatus = PROCESSING;
                c.HandlerId = h.ToUserId;
                if (!c.Users.contains(h.ToUserId)) c.Users.add(h.ToUserId);
                break;
            case 3:
                mine(c, user);
                h.ToUserId = existing(request.intValue("ToUserId", 0)).Id;
                if (h.ToUserId == user.Id) throw refused("不能转办给自己");
                c.HandlerId = h.ToUserId;
                if (!c.Users.contains(h.ToUserId)) c.Users.add(h.ToUserId);
                break;
            case 5:
                mine(c, user);
                h.DelayHours = request.intValue("DelayHours", 0);
                if (h.DelayHours < 1) throw refused("延期时间无效");
                c.LimitHours += h.DelayHours;
                break;
            case 2:
                mine(c, user);
                c.EventStatus = APPROVAL;
                c.HandlerId = c.CreateUserId;
                break;
            case 12:
                if (c.EventStatus != PROCESSING && c.EventStatus != APPROVAL) throw refused("案件当前不能退回");
                c.EventStatus = UNCLAIMED;
                c.HandlerId = 0;
                break;
            case 9:
                if (c.EventStatus == VOID) throw refused("案件已作废");
                c.EventStatus = VOID;
                c.HandlerId = 0;
                break;
            case 11:
                if (c.EventStatus != DONE) throw refused("案件未办结");
                c.EventStatus = UNCLAIMED;
                c.HandlerId = 0;
                break;
            case 14:
                mine(c, user);
                // 自动结案的事件类型，处理人回复即办结
                if (type(c.EventType).AutoClose == 1) c.EventStatus = DONE;
                break;
            default:
                throw refused("不支持的操作");
        }
        h.Id = c.Handles.size() + 1;
        h.EventState = c.EventStatus;
        h.Time = TIME.format(LocalDateTime.now().withNano(0));
        h.Description = request.string("Description");
        h.GpsX = number(request, "GpsX", "MapX");
        h.GpsY = number(request, "GpsY", "MapY");
        h.Imgs = strings(request, "Imgs", "Images");
        c.Handles.add(h);
        return new LinkedHashMap<String, Object>();
    }

    /** 处理中且由本人处理 */
    private static void mine(Seed.Case c, Seed.User user) {
        if (c.EventStatus != PROCESSING) throw refused("案件不在处理中");
        if (c.HandlerId != user.Id) throw refused("案件不由您处理");
    }

    private static double number(StandInServer.Request request, String... names) {
        for (String name : names) {
            String text = request.string(name);
            if (text != null) return Double.parseDouble(text);
        }
        return 0;
    }

    private static List<String> strings(StandInServer.Request request, String... names) {
        List<String> list = new ArrayList<>();
        for (String name : names) {
            for (Map.Entry<String, JsonElement> entry : request.body().entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && entry.getValue().isJsonArray()) {
                    for (JsonElement e : (JsonArray) entry.getValue()) list.add(e.getAsString());
                }
            }
        }
        return list;
    }

    // ---- 图片上传 ----

    // multipart 的每个文件存下，答其路径；不是 PNG/JPEG 的文件整批拒收
    private Object upload(StandInServer.Request request) {
        Map<String, byte[]> parts = request.parts();
        if (parts.isEmpty()) throw new StandInServer.Failure(OK, 400, "请以 multipart 上传图片");
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> part : parts.entrySet()) {
            if (!part.getKey().contains("filename=")) continue;
            String name = part.getKey().replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            byte[] bytes = part.getValue();
            if (!image(bytes)) throw new StandInServer.Failure(OK, 415, "不是图片文件：" + name);
            files.put("/event/" + (mFiles.size() + files.size() + 1) + "-" + name, bytes);
        }
        if (files.isEmpty()) throw new StandInServer.Failure(OK, 400, "没有收到图片");
        mFiles.putAll(files);
        List<Object> list = new ArrayList<>();
        for (String path : files.keySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Path", path);
            list.add(item);
        }
        return list;
    }

    // 案件图片（HOST_PIC + 路径）：上传的原样给出，种子案件的图片为一张圆形 PNG；其余 404
    private void picture(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/attfile".length());
            byte[] bytes = mFiles.get(path);
            for (Seed.Case c : mSeed.cases) {
                if (bytes == null && c.Images.contains(path)) bytes = MenuIcon.png(MenuIcon.colorOf("03"));
            }
            if (bytes == null) {
                StandInServer.send(exchange, 404, "text/plain; charset=utf-8", "no such picture".getBytes(StandardCharsets.UTF_8));
            } else {
                StandInServer.send(exchange, 200, (bytes[0] & 0xff) == 0x89 ? "image/png" : "image/jpeg", bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static boolean image(byte[] b) {
        boolean png = b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        boolean jpeg = b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
        return png || jpeg;
    }

    // ---- 发布 ----

    private Object typeTree(StandInServer.Request request) {
        request.user();
        List<Object> list = new ArrayList<>();
        for (Seed.EventType t : mSeed.eventTypes) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("EventTypeId", t.Id);
            item.put("EventTypeName", t.Name);
            item.put("MaxDealTime", t.Hours + "小时");
            item.put("MaxScore", t.MaxScore);
            item.put("ParentId", t.ParentId);
            item.put("IsEventReport", 1);
            Seed.EventType parent = type(t.ParentId);
            if (parent != null) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("Id", parent.Id);
                p.put("EventTypeName", parent.Name);
                p.put("MaxScore", parent.MaxScore);
                p.put("IsAutoClose", parent.AutoClose);
                item.put("ParentEventType", p);
            } else {
                item.put("ParentEventType", null);
            }
            item.put("IsAutoCheck", t.AutoCheck);
            item.put("IsAutoClose", t.AutoClose);
            item.put("Spell", t.Spell);
            item.put("Tag", t.Tag);
            list.add(item);
        }
        return list;
    }

    /** 点（经度 x，纬度 y）所在的网格，在用户租户内；不在任何网格内时 Data 为 null */
    Seed.Grid gridAt(double x, double y) {
        for (Seed.Grid g : mSeed.grids) {
            JsonArray ring = new com.google.gson.JsonParser().parse(g.MapJson).getAsJsonArray();
            boolean inside = false;
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                double xi = ring.get(i).getAsJsonArray().get(0).getAsDouble(), yi = ring.get(i).getAsJsonArray().get(1).getAsDouble();
                double xj = ring.get(j).getAsJsonArray().get(0).getAsDouble(), yj = ring.get(j).getAsJsonArray().get(1).getAsDouble();
                if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) inside = !inside;
            }
            if (inside) return g;
        }
        return null;
    }

    private Object gridOfPoint(StandInServer.Request request) {
        request.user();
        if (type(request.intValue("EventType", 0)) == null) throw new StandInServer.Failure(OK, 400, "事件类型不存在");
        Seed.Grid g = gridAt(Double.parseDouble(request.query("x")), Double.parseDouble(request.query("y")));
        if (g == null) return null;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Id", g.Id);
        item.put("CloudName", g.CloudName);
        return item;
    }

    private Object sites(StandInServer.Request request) {
        List<Integer> regions = mSeed.regionIdsOf(request.user().TenantId);
        List<Object> list = new ArrayList<>();
        for (Seed.Site site : mSeed.sites) {
            if (!regions.contains(site.RegionId)) continue;
            Seed.Region region = mSeed.region(site.RegionId);
            Seed.Grid grid = gridAt(site.Lng, site.Lat);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Name", site.Name);
            item.put("Id", site.Id);
            item.put("SiteType", "核准".equals(site.State) ? 1 : 2);
            item.put("SiteAddress", region != null ? "湖北省" + region.Name : site.Address);
            item.put("CloudMapId", grid != null ? grid.Id : 0);
            item.put("DistinctId", site.RegionId);
            item.put("WorkTimeStart", site.StartDate + "T00:00:00");
            item.put("WorkTimeEnd", site.EndDate + "T00:00:00");
            item.put("TimeLimitStart", site.StartDate + "T00:00:00");
            item.put("TimeLimitEnd", site.EndDate + "T00:00:00");
            item.put("SitePerson", site.Builder);
            item.put("SitePhone", null);
            list.add(item);
        }
        return list;
    }

    private Object vehicles(StandInServer.Request request) {
        List<Integer> regions = mSeed.regionIdsOf(request.user().TenantId);
        String plate = request.query("VehicleNo");
        List<Object> list = new ArrayList<>();
        for (Seed.Truck truck : mSeed.trucks) {
            if (!regions.contains(truck.RegionId)) continue;
            if (plate != null && !truck.Plate.toUpperCase().contains(plate.trim().toUpperCase())) continue;
            Seed.Enterprise e = mSeed.enterprise(truck.EnterpriseId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Id", truck.Id);
            item.put("VehicleNo", truck.Plate);
            item.put("EnterpriseName", e != null ? e.Name : null);
            list.add(item);
        }
        return list;
    }

    private Object unloads(StandInServer.Request request) {
        List<Integer> regions = mSeed.regionIdsOf(request.user().TenantId);
        String name = request.query("UnloadName");
        List<Object> list = new ArrayList<>();
        for (Seed.Unload u : mSeed.unloads) {
            if (!regions.contains(u.RegionId)) continue;
            if (name != null && !u.Name.contains(name.trim())) continue;
            list.add(unloadFields(u));
        }
        return list;
    }

    private Object enterprises(StandInServer.Request request) {
        List<Object> list = new ArrayList<>();
        for (Seed.Enterprise e : mServer.enterprisesOf(request.user().TenantId, request.query("EnterpriseName"))) {
            Seed.Region region = mSeed.region(e.RegionId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Id", e.Id);
            item.put("EnterpriseName", e.Name);
            item.put("Address", region != null ? "湖北省" + region.Name : e.Address);
            item.put("ContactPhone", e.Phone);
            list.add(item);
        }
        return list;
    }

    // 上报：存为该网格人员的待认领案件。应用以空的 Message 为成功，其它 Message 原样提示
    private Object report(StandInServer.Request request) {
        Seed.User user = request.user();
        Seed.EventType type = type(request.intValue("EventType", 0));
        Seed.Grid grid = grid(request.intValue("GridId", 0));
        String address = request.string("EventAddress");
        List<String> images = strings(request, "Images");
        if (type == null || type.ParentId == 0) throw new StandInServer.Failure(OK, 400, "请选择事件类型");
        if (grid == null) throw new StandInServer.Failure(OK, 400, "网格不存在");
        if (address == null || address.trim().isEmpty()) throw new StandInServer.Failure(OK, 400, "请选择案件位置");
        if (images.isEmpty()) throw new StandInServer.Failure(OK, 400, "请上传图片");
        for (String image : images) {
            if (!mFiles.containsKey(image)) throw new StandInServer.Failure(OK, 400, "图片未上传：" + image);
        }
        Seed.Case c = new Seed.Case();
        for (Seed.Case other : mSeed.cases) c.Id = Math.max(c.Id, other.Id + 1);
        LocalDateTime now = LocalDateTime.now().withNano(0);
        c.EventNo = "AJ" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", c.Id % 10000);
        c.EventType = type.Id;
        c.EventStatus = UNCLAIMED;
        c.EventPriority = request.intValue("EventPriority", 0);
        c.EventFrom = 1;
        c.EventAddress = address;
        c.Lng = number(request, "MapX");
        c.Lat = number(request, "MapY");
        c.Day = 0;
        c.Time = now.toLocalTime().toString();
        c.LimitHours = type.Hours;
        c.EventDesc = request.string("EventDesc");
        c.GridId = grid.Id;
        c.SiteId = request.intValue("SiteId", 0);
        c.UnloadId = request.intValue("UnloadId", 0);
        c.CompanyId = request.intValue("CompanyId", 0);
        c.VehicleNo = request.string("VehicleNo");
        Integer truckId = vehicleId(c.VehicleNo);
        // 只选了车辆时，企业取该车所属企业
        if (c.CompanyId == 0 && truckId != null) c.CompanyId = mSeed.truck(truckId).EnterpriseId;
        c.CreateUserId = user.Id;
        for (Seed.Member member : grid.Members) c.Users.add(member.UserId);
        c.Images = images;
        mSeed.cases.add(c);
        throw new StandInServer.Failure(OK, OK, "");
    }
}
