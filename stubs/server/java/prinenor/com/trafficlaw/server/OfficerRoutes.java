package prinenor.com.trafficlaw.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Routes of the stand-in server for messages and the officer's own pages: the message lists by
 * type (paged) and a message's detail, the password change, feedback and the avatar upload.
 * Messages are the receive records of messages.json; an alarm message (MessType 4) that names an
 * AlarmId takes its plate, time and type from that alarm of alarms.json. Changed passwords,
 * feedback and avatars stay in memory for the server's life. Test sources only.
 */
public class OfficerRoutes {

    private static final int OK = 200;
    private static final Map<StandInServer, OfficerRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    private final Seed mSeed;
    private final List<Map<String, Object>> mFeedback = new ArrayList<>();
    private final Map<Integer, byte[]> mAvatars = new HashMap<>();

    OfficerRoutes(StandInServer server) {
        mSeed = server.mSeed;
        ALL.put(server, this);
        server.route("/api/Message/GetMessageReceiveList", this::messageList);
        server.route("/api/Message/GetDetail", this::messageDetail);
        server.route("/api/UserData/ModifyPwd", this::modifyPassword);
        server.route("/api/AppUserLogin/UserFeedback", this::feedback);
        server.route("/api/AppUserLogin/UserAvaterUpLoad", this::avatarUpload);
    }

    /** The routes of the given server, for tests to read what it holds. */
    public static OfficerRoutes of(StandInServer server) {
        return ALL.get(server);
    }

    /** The feedback texts received, oldest first. */
    public List<String> feedbackTexts() {
        List<String> texts = new ArrayList<>();
        for (Map<String, Object> item : mFeedback) texts.add((String) item.get("Suggest"));
        return texts;
    }

    /** The avatar uploaded for the account, or null. */
    public byte[] avatarOf(String account) {
        Seed.User user = mSeed.userByAccount(account);
        return user == null ? null : mAvatars.get(user.Id);
    }

    /** Whether the receive record with this id is marked read. */
    public boolean isRead(int messageId) {
        for (Seed.Message message : mSeed.messages) {
            if (message.Id == messageId) return message.IsRead;
        }
        throw new IllegalArgumentException("no message " + messageId);
    }

    // ---- 消息 ----

    // 本人某类消息，新的在前，分页（PageIndex 从 1 起）
    private Object messageList(StandInServer.Request request) {
        Seed.User user = request.user();
        int type = request.intValue("MessType", 0);
        List<Seed.Message> all = new ArrayList<>();
        for (Seed.Message message : mSeed.messages) {
            if (message.UserId == user.Id && message.MessType == type) all.add(message);
        }
        all.sort(Comparator.comparing(this::createTime).reversed().thenComparing(m -> -m.Id));
        int size = Math.max(1, request.intValue("PageSize", 10));
        int from = (Math.max(1, request.intValue("PageIndex", 1)) - 1) * size;
        List<Object> items = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            Seed.Message message = all.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Id", message.Id);
            item.put("SendId", message.SendId);
            item.put("Content", content(message));
            item.put("CreateTime", createTime(message).replace(' ', 'T'));
            item.put("IsRead", message.IsRead);
            item.put("MsgParm", msgParm(message));
            item.put("ObjectId", message.ObjectId);
            item.put("ObjectStatus", message.ObjectStatus);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TotalCount", all.size());
        data.put("DataItems", items);
        return data;
    }

    // 一次发送的详情：发送内容与本人的接收记录
    private Object messageDetail(StandInServer.Request request) {
        Seed.User user = request.user();
        int sendId = request.intQuery("SendId");
        Seed.Message first = null;
        List<Object> receives = new ArrayList<>();
        for (Seed.Message message : mSeed.messages) {
            if (message.SendId != sendId || message.UserId != user.Id) continue;
            if (first == null) first = message;
            Map<String, Object> receive = new LinkedHashMap<>();
            receive.put("Id", message.Id);
            receive.put("SendId", message.SendId);
            receive.put("ReceiveUserId", user.Id);
            receive.put("ReceiveUserName", user.Account);
            receive.put("ReceiveName", user.Name);
            receive.put("ReceiveTime", createTime(message).replace(' ', 'T'));
            receive.put("IsRead", message.IsRead);
            receive.put("IsDel", false);
            receives.add(receive);
        }
        if (first == null) throw new StandInServer.Failure(OK, 404, "消息不存在");
        Map<String, Object> send = new LinkedHashMap<>();
        send.put("Id", first.SendId);
        send.put("Title", first.Title);
        send.put("Content", content(first));
        send.put("CreateTime", createTime(first).replace(' ', 'T'));
        send.put("MessType", first.MessType);
        send.put("ObjectId", first.ObjectId);
        send.put("ObjectStatus", first.ObjectStatus);
        send.put("IsSend", 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("SendDetail", send);
        data.put("ReceiveDetail", receives);
        data.put("Images", new ArrayList<>());
        return data;
    }

    private Seed.Alarm alarmOf(Seed.Message message) {
        for (Seed.Alarm alarm : mSeed.alarms) {
            if (message.AlarmId != null && alarm.Id == message.AlarmId) return alarm;
        }
        return null;
    }

    private String createTime(Seed.Message message) {
        Seed.Alarm alarm = alarmOf(message);
        return alarm != null ? Seed.date(alarm.Day) + " " + alarm.Time : message.CreateTime;
    }

    private String content(Seed.Message message) {
        Seed.Alarm alarm = alarmOf(message);
        return alarm != null ? mSeed.truck(alarm.TruckId).Plate + " " + alarm.Type + "预警" : message.Content;
    }

    // 预警消息：车牌号&结束时间&预警类型编号
    private String msgParm(Seed.Message message) {
        Seed.Alarm alarm = alarmOf(message);
        if (alarm == null) return message.MsgParm;
        return mSeed.truck(alarm.TruckId).Plate + "&" + createTime(message) + "&" + alarm.TypeId;
    }

    // ---- 我的 ----

    // 改密码：原密码须对，两次新密码须同；新密码留在内存里，此后登录用它
    private Object modifyPassword(StandInServer.Request request) {
        Seed.User user = mSeed.userById(request.intValue("UserId", 0));
        if (user == null) throw new StandInServer.Failure(OK, 404, "用户不存在");
        String newPassword = request.string("NewPwd");
        if (!user.Password.equals(request.string("OldPwd"))) {
            throw new StandInServer.Failure(OK, 400, "原密码错误");
        }
        if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(request.string("RePwd"))) {
            throw new StandInServer.Failure(OK, 400, "两次输入的新密码不一致");
        }
        user.Password = newPassword;
        return null;
    }

    // 意见反馈：内容不能为空
    private Object feedback(StandInServer.Request request) {
        String suggest = request.string("Suggest");
        if (suggest == null || suggest.trim().isEmpty()) {
            throw new StandInServer.Failure(OK, 400, "反馈内容不能为空");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("UserId", request.user().Id);
        item.put("Source", request.string("Source"));
        item.put("Suggest", suggest);
        item.put("Contact", request.string("Contact"));
        item.put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        mFeedback.add(item);
        return null;
    }

    // 头像上传：multipart 的 file 部分，不能为空
    private Object avatarUpload(StandInServer.Request request) {
        Seed.User user = request.user();
        byte[] image = filePart(request);
        if (image == null || image.length == 0) throw new StandInServer.Failure(OK, 400, "未收到图片");
        mAvatars.put(user.Id, image);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Message", "attfile/avatar/" + user.Id);
        return data;
    }

    // multipart/form-data 中名为 file 的部分的内容
    private static byte[] filePart(StandInServer.Request request) {
        for (Map.Entry<String, byte[]> part : request.parts().entrySet()) {
            if (part.getKey().contains("name=\"file\"")) return part.getValue();
        }
        return null;
    }
}
