package prinenor.com.trafficlaw.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own back end: the login server at GlobalUrls.OFFICIALAPI_BSS and the
 * business server whose address the login reply hands back as ztc_url (GlobalUrls.HOST, HOST2,
 * LXHOST and HomeActivityTwo.HOST4, HOST_MESSAGE, TEST_AUTHORITY_MENU, HOST_PIC). That server
 * can't be had: this one listens on 127.0.0.1 at a free port, and answers from its seed data
 * (Seed, standin/*.json on the test class path) and the request, in the envelope
 * {Code, Message, Data} with Code 200 for success. Every address points back at itself.
 * <p>
 * Usage: {@code String base = server.start(); GlobalUrls.OFFICIALAPI_BSS = base; ... server.stop();}
 * <p>
 * The app sends no token, so a request belongs to the user of the last login (or to the user of
 * an "Authorization: Bearer token" header, when one is sent). Before any login, requests that
 * need a user answer Code 8, which sends the app back to its login page. Test sources only.
 */
public class StandInServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final int OK = 200;
    private static final int RELOGIN = 8;   // 应用见此错误码回到登录页
    private static final String ICON_PATH = "attfile/menu/";

    interface Route {
        Object answer(Request request) throws IOException;
    }

    // 记录下的位置
    static class Position {
        int UserId;
        double Lat;
        double Lng;
        String Time;
    }

    final Seed mSeed;
    private final Map<String, Route> mRoutes = new HashMap<>();
    private final Map<String, HttpHandler> mContexts = new LinkedHashMap<>();   // 自己作答（不套信封）的路径前缀
    private final Map<String, Seed.User> mSessions = new HashMap<>();    // token → 用户
    private Seed.User mCurrent;                                          // 最近一次登录的用户
    final List<Position> mPositions = new ArrayList<>();
    private HttpServer mServer;
    private String mBaseUrl;

    public StandInServer() throws IOException {
        mSeed = Seed.load();
        route("/api/AppUserLogin/Login", this::login);
        route("/api/SysUserInfo/GetUserMenuTree", this::menuTree);
        route("/api/SysUserInfo/GetUserMenu", this::menuList);
        route("/api/AppReports/GetRegion", this::regions);
        route("/api/Event/GetCloudMapByUserId", this::gridsOfUser);
        route("/api/Event/GetUsersByCloudMapId", this::peopleOfGrid);
        route("/api/UserData/UserLocation", this::userLocation);
        route("/api/Message/MessageCount", this::messageCount);
        route("/api/Message/SetReceiveMsg", this::setReceiveMsg);
        route("/api/AppReports/GetEnterprise", this::enterprises);
        route("/api/AppReports/GetEnterpriseList", this::enterprisePage);
        route("/api/Event/GetUserByID", this::userById);
        route("/api/Event/GetTagByID", this::tagById);
        new OfficerRoutes(this);
        new VideoCheckRoutes(this);
        new SiteRoutes(this);
        new TruckRoutes(this);
        new ReportRoutes(this);
        new CaseRoutes(this);
    }

    /** 在 127.0.0.1 的空闲端口上启动，返回基址 "http://127.0.0.1:端口/" */
    public String start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::handle);
        mServer.createContext("/" + ICON_PATH, this::icon);
        for (Map.Entry<String, HttpHandler> context : mContexts.entrySet()) {
            mServer.createContext(context.getKey(), context.getValue());
        }
        mServer.start();
        mBaseUrl = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
        return mBaseUrl;
    }

    public void stop() {
        if (mServer != null) mServer.stop(0);
    }

    /** 基址 "http://127.0.0.1:端口/"，start 之后才有 */
    String baseUrl() {
        return mBaseUrl;
    }

    /** 一个自己作答的路径前缀（如 SignalR 集线器 "/signalr"），在 start 时挂上 */
    void context(String path, HttpHandler handler) {
        mContexts.put(path, handler);
    }

    void route(String path, Route route) {
        // 路径不分大小写（应用里 /api/event 与 /api/Event 并用）
        mRoutes.put(path.toLowerCase(Locale.ROOT), route);
    }

    // ---- 登录 ----

    private Object login(Request request) {
        String account = request.string("Account");
        String password = request.string("Password");
        Seed.User user = mSeed.userByAccount(account);
        if (user == null || !user.Password.equals(password)) {
            throw new Failure(401, RELOGIN, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(token, user);
        mCurrent = user;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Id", user.Id);
        data.put("TenantId", user.TenantId);
        data.put("Token", token);
        data.put("Account", user.Account);
        data.put("Name", user.Name);
        data.put("Sex", user.Sex);
        data.put("Phone", user.Phone);
        data.put("ztc_url", mBaseUrl);
        return data;
    }

    // ---- 权限菜单 ----

    // 树形：授予的菜单及通往它们的上级菜单
    private Object menuTree(Request request) {
        Seed.User user = request.user();
        int menuType = request.intQuery("MenuType");
        List<Object> roots = new ArrayList<>();
        for (int i = 0; i < mSeed.menus.size(); i++) {
            Seed.Menu root = mSeed.menus.get(i);
            if (root.MenuType != menuType) continue;
            Map<String, Object> node = treeNode(root, null, 1, i + 1, menuType, false, user);
            if (node != null) roots.add(node);
        }
        return roots;
    }

    private Map<String, Object> treeNode(Seed.Menu menu, Integer parentId, int level, int sortId, int menuType,
                                         boolean inherited, Seed.User user) {
        boolean granted = inherited || user.Menus.contains(menu.Url);
        List<Object> children = new ArrayList<>();
        for (int i = 0; i < menu.childMenu.size(); i++) {
            Map<String, Object> node = treeNode(menu.childMenu.get(i), menuId(menu), level + 1, i + 1, menuType, granted, user);
            if (node != null) children.add(node);
        }
        if (!granted && children.isEmpty()) return null;
        Map<String, Object> node = menuFields(menu, parentId, level, sortId, menuType, granted);
        node.put("childMenu", children);
        return node;
    }

    // 非树形：该类型的全部菜单，IsPermission 为是否授予
    private Object menuList(Request request) {
        Seed.User user = request.user();
        int menuType = request.intQuery("MenuType");
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < mSeed.menus.size(); i++) {
            Seed.Menu root = mSeed.menus.get(i);
            if (root.MenuType == menuType) flatten(root, null, 1, i + 1, menuType, false, user, list);
        }
        return list;
    }

    private void flatten(Seed.Menu menu, Integer parentId, int level, int sortId, int menuType, boolean inherited,
                         Seed.User user, List<Object> list) {
        boolean granted = inherited || user.Menus.contains(menu.Url);
        list.add(menuFields(menu, parentId, level, sortId, menuType, granted));
        for (int i = 0; i < menu.childMenu.size(); i++) {
            flatten(menu.childMenu.get(i), menuId(menu), level + 1, i + 1, menuType, granted, user, list);
        }
    }

    private Map<String, Object> menuFields(Seed.Menu menu, Integer parentId, int level, int sortId, int menuType,
                                           boolean granted) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("Id", menuId(menu));
        node.put("Name", menu.Name);
        node.put("Url", menu.Url);
        node.put("IconClass", ICON_PATH + menu.Url + ".png");
        node.put("ParentId", parentId);
        node.put("Level", level);
        node.put("Path", null);
        node.put("SortId", sortId);
        node.put("BtnStrs", null);
        node.put("MenuType", menuType);
        node.put("IsPermission", granted ? 1 : 0);
        return node;
    }

    private static int menuId(Seed.Menu menu) {
        return Integer.parseInt(menu.Url);
    }

    // 菜单图标：GET /attfile/menu/<编码>.png
    private void icon(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(ICON_PATH.length() + 1);
            String url = name.endsWith(".png") ? name.substring(0, name.length() - 4) : name;
            if (mSeed.menuByUrl(mSeed.menus, url) == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "no such icon".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/png", MenuIcon.png(MenuIcon.colorOf(url)));
            }
        } finally {
            exchange.close();
        }
    }

    // ---- 区域 ----

    // App_Key 对应的租户的区域；不认识的 App_Key 取当前用户的租户。市在前，区在后（按种子顺序）
    private Object regions(Request request) {
        Seed.Tenant tenant = mSeed.tenantByAppKey(request.string("App_Key"));
        int tenantId = tenant != null ? tenant.Id : request.user().TenantId;
        List<Object> list = new ArrayList<>();
        for (Seed.Region region : mSeed.regions) {
            if (region.TenantId != tenantId) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Id", region.Id);
            item.put("Name", region.Name);
            item.put("Code", region.Code);
            list.add(item);
        }
        return list;
    }

    // ---- 网格 ----

    // 用户所在的网格（每个成员身份一条）
    private Object gridsOfUser(Request request) {
        int userId = request.intQuery("UserId");
        List<Object> list = new ArrayList<>();
        for (Seed.Grid grid : mSeed.grids) {
            for (Seed.Member member : grid.Members) {
                if (member.UserId == userId) list.add(membership(grid, member));
            }
        }
        return list;
    }

    // 网格内的人员
    private Object peopleOfGrid(Request request) {
        int gridId = request.intQuery("CloudMapId");
        List<Object> list = new ArrayList<>();
        for (Seed.Grid grid : mSeed.grids) {
            if (grid.Id != gridId) continue;
            for (Seed.Member member : grid.Members) list.add(membership(grid, member));
        }
        return list;
    }

    private Map<String, Object> membership(Seed.Grid grid, Seed.Member member) {
        Seed.User user = mSeed.userById(member.UserId);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Id", grid.Id);
        map.put("DeptId", grid.DeptId);
        map.put("CloudName", grid.CloudName);
        map.put("MapX", String.valueOf(grid.CenterPoint.Lon));
        map.put("MapY", String.valueOf(grid.CenterPoint.Lat));
        map.put("MapJson", grid.MapJson);
        map.put("Address", grid.Address);
        map.put("CloudType", grid.CloudType);
        map.put("CloudTypeName", grid.CloudTypeName);
        map.put("MapType", grid.MapType);
        map.put("MapTypeName", grid.MapTypeName);
        map.put("Spell", grid.Spell);
        map.put("DeptName", grid.DeptName);
        Map<String, Object> center = new LinkedHashMap<>();
        center.put("Lon", grid.CenterPoint.Lon);
        center.put("Lat", grid.CenterPoint.Lat);
        map.put("CenterPoint", center);

        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Id", member.Id);
        item.put("CloudMapId", grid.Id);
        item.put("UserId", member.UserId);
        item.put("UserName", user != null ? user.Name : null);
        item.put("GridRole", member.GridRole);
        item.put("_CloadMap", map);
        item.put("DeptId", grid.DeptId);
        item.put("DeptName", grid.DeptName);
        item.put("TagName", member.TagName);
        item.put("TagId", member.TagId);
        item.put("GridRoleName", member.GridRoleName);
        return item;
    }

    // ---- 位置上报 ----

    private Object userLocation(Request request) {
        Seed.User user = request.user();
        double lat = request.number("Lat");
        double lng = request.number("Lng");
        if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
            throw new Failure(OK, 400, "坐标无效");
        }
        Position position = new Position();
        position.UserId = user.Id;
        position.Lat = lat;
        position.Lng = lng;
        position.Time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        mPositions.add(position);
        return new LinkedHashMap<String, Object>();
    }

    // ---- 消息数 ----

    // 未读消息数：第 0 项为合计，第 1～4 项依次为系统、通知、案件、预警
    private Object messageCount(Request request) {
        Seed.User user = request.user();
        int[] counts = new int[5];
        for (Seed.Message message : mSeed.messages) {
            if (message.UserId != user.Id || message.IsRead) continue;
            if (message.MessType < 1 || message.MessType > 4) continue;
            counts[0]++;
            counts[message.MessType]++;
        }
        List<Object> list = new ArrayList<>();
        for (int type = 0; type < counts.length; type++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("MessType", type);
            item.put("Count", counts[type]);
            list.add(item);
        }
        return list;
    }

    // 接收记录的已读标记：actType 1 已读，其余未读；只改本人的记录
    private Object setReceiveMsg(Request request) {
        Seed.User user = request.user();
        int id = request.intQuery("Id");
        for (Seed.Message message : mSeed.messages) {
            if (message.Id == id && message.UserId == user.Id) {
                message.IsRead = request.intValue("actType", 1) == 1;
                return null;
            }
        }
        throw new Failure(OK, 404, "消息不存在");
    }

    // ---- 企业 ----

    /** 用户租户下的企业，名称含 name（为空不筛），按 Id */
    List<Seed.Enterprise> enterprisesOf(int tenantId, String name) {
        List<Integer> regionIds = mSeed.regionIdsOf(tenantId);
        List<Seed.Enterprise> list = new ArrayList<>();
        for (Seed.Enterprise e : mSeed.enterprises) {
            if (!regionIds.contains(e.RegionId)) continue;
            if (name != null && !name.trim().isEmpty() && !e.Name.contains(name.trim())) continue;
            list.add(e);
        }
        return list;
    }

    // App_Key 对应租户（不认识时取当前用户的租户）的全部企业；TotalVeh 为企业的车辆数
    private Object enterprises(Request request) {
        Seed.Tenant tenant = mSeed.tenantByAppKey(request.string("App_Key"));
        int tenantId = tenant != null ? tenant.Id : request.user().TenantId;
        List<Object> list = new ArrayList<>();
        for (Seed.Enterprise e : enterprisesOf(tenantId, null)) {
            list.add(enterpriseItem(e));
        }
        return list;
    }

    // 分页（PageIndex 从 1 起），按名称搜索；TotalVeh 为企业的车辆数
    private Object enterprisePage(Request request) {
        List<Seed.Enterprise> all = enterprisesOf(request.user().TenantId, request.string("EnterpriseName"));
        int size = Math.max(1, request.intValue("PageSize", 10));
        int from = (Math.max(1, request.intValue("PageIndex", 1)) - 1) * size;
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(enterpriseItem(all.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("EnterpriseModel", page);
        return data;
    }

    // 一家企业：Id、名称和车辆数（TotalVeh）
    private Map<String, Object> enterpriseItem(Seed.Enterprise e) {
        int vehicles = 0;
        for (Seed.Truck truck : mSeed.trucks) {
            if (truck.EnterpriseId == e.Id) vehicles++;
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("EnterpriseId", e.Id);
        item.put("EnterpriseName", e.Name);
        item.put("TotalVeh", vehicles);
        return item;
    }

    // ---- 人员 ----

    // 用户信息（列表，一人一条）；Sex 1 男 2 女
    private Object userById(Request request) {
        Seed.User user = mSeed.userById(request.intQuery("UserId"));
        List<Object> list = new ArrayList<>();
        if (user != null) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Account", user.Account);
            item.put("Name", user.Name);
            item.put("Sex", "男".equals(user.Sex) ? 1 : 2);
            item.put("Phone", user.Phone);
            item.put("TagId", user.TagId);
            list.add(item);
        }
        return list;
    }

    private Object tagById(Request request) {
        int tagId = request.intQuery("TagId");
        for (Seed.Tag tag : mSeed.tags) {
            if (tag.Id == tagId) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("Name", tag.Name);
                return item;
            }
        }
        throw new Failure(OK, 404, "标签不存在");
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = mRoutes.get(path.toLowerCase(Locale.ROOT));
            if (route == null) {
                System.err.println("StandInServer: no answer for " + exchange.getRequestMethod() + " " + path);
                reply(exchange, 404, 404, "接口不存在：" + path, null);
                return;
            }
            Object data;
            try {
                data = route.answer(new Request(exchange));
            } catch (Failure failure) {
                reply(exchange, failure.status, failure.code, failure.getMessage(), null);
                return;
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply(exchange, 500, 500, "服务器错误：" + e, null);
                return;
            }
            reply(exchange, 200, OK, "成功", data);
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int status, int code, String message, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("Code", code);
        envelope.put("Message", message);
        envelope.put("Data", data);
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** 以 HTTP 状态与信封里的 Code、Message 回答的失败 */
    static class Failure extends RuntimeException {
        final int status;
        final int code;

        Failure(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** 一次请求：查询参数、JSON 体（名称不分大小写）和它属于的用户 */
    final class Request {
        private final HttpExchange mExchange;
        private final Map<String, String> mQuery = new HashMap<>();
        private final JsonObject mBody;
        private final byte[] mRaw;

        Request(HttpExchange exchange) throws IOException {
            mExchange = exchange;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    mQuery.put(decode(name).toLowerCase(Locale.ROOT), decode(value));
                }
            }
            mRaw = readAll(exchange.getRequestBody());
            String text = new String(mRaw, StandardCharsets.UTF_8).trim();
            JsonObject body = new JsonObject();
            // multipart 的请求体（上传文件）不是 JSON，原样留在 raw()
            if (!text.isEmpty() && !String.valueOf(contentType()).startsWith("multipart/")) {
                try {
                    JsonElement element = new JsonParser().parse(text);
                    if (!element.isJsonObject()) throw new Failure(400, 400, "请求体应为 JSON 对象");
                    body = element.getAsJsonObject();
                } catch (JsonParseException e) {
                    throw new Failure(400, 400, "请求体不是 JSON");
                }
            }
            mBody = body;
        }

        int intQuery(String name) {
            String value = mQuery.get(name.toLowerCase(Locale.ROOT));
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Failure(OK, 400, "参数 " + name + " 无效");
            }
        }

        /** 查询参数，没有时为 null */
        String query(String name) {
            return mQuery.get(name.toLowerCase(Locale.ROOT));
        }

        /** 请求体的整数字段，或同名查询参数；都没有或为空时取 fallback */
        int intValue(String name, int fallback) {
            JsonElement value = field(name);
            String text = value != null && !value.isJsonNull() ? value.getAsString() : query(name);
            if (text == null || text.trim().isEmpty()) return fallback;
            try {
                return (int) Double.parseDouble(text.trim());
            } catch (NumberFormatException e) {
                throw new Failure(OK, 400, "参数 " + name + " 无效");
            }
        }

        /** 请求体的字符串字段，或同名查询参数 */
        String text(String name) {
            String value = string(name);
            return value != null ? value : query(name);
        }

        JsonObject body() {
            return mBody;
        }

        /** 原始请求体 */
        byte[] raw() {
            return mRaw;
        }

        String contentType() {
            return mExchange.getRequestHeaders().getFirst("Content-Type");
        }

        /** multipart 请求体的各部分：键为该部分的头（Content-Disposition 等），值为内容；不是 multipart 时为空 */
        Map<String, byte[]> parts() {
            Map<String, byte[]> parts = new LinkedHashMap<>();
            String type = String.valueOf(contentType());
            int at = type.indexOf("boundary=");
            if (!type.startsWith("multipart/") || at < 0) return parts;
            String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
            // ISO-8859-1 逐字节对应，便于按分隔行切开
            String body = new String(mRaw, StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String head = new String(part.substring(0, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                parts.put(head, content.getBytes(StandardCharsets.ISO_8859_1));
            }
            return parts;
        }

        String string(String name) {
            JsonElement value = field(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        double number(String name) {
            JsonElement value = field(name);
            try {
                return value.getAsDouble();
            } catch (RuntimeException e) {
                throw new Failure(OK, 400, "参数 " + name + " 无效");
            }
        }

        private JsonElement field(String name) {
            for (Map.Entry<String, JsonElement> entry : mBody.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name)) return entry.getValue();
            }
            return null;
        }

        /** 请求所属用户：Bearer 令牌的用户，没有令牌时为最近登录的用户 */
        Seed.User user() {
            String authorization = mExchange.getRequestHeaders().getFirst("Authorization");
            if (authorization != null) {
                Seed.User user = mSessions.get(authorization.replaceFirst("(?i)^Bearer\\s+", "").trim());
                if (user == null) throw new Failure(OK, RELOGIN, "登录已失效，请重新登录");
                return user;
            }
            if (mCurrent == null) throw new Failure(OK, RELOGIN, "请先登录");
            return mCurrent;
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
