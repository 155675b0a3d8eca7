/*
 * Keeps connections in a concurrent map keyed by random ids, with each id tied to its subscribed
 * device numbers and at most one held poll. A single timer thread answers that held poll with one
 * handlerGps event of the trucks' current positions, or with an empty array once nothing is
 * subscribed.
 */
package prinenor.com.trafficlaw.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in server's SignalR hub at "/signalr", over the protocol of the SignalR stand-in client
 * (stubs/signalr, described at the top of its hubs.HubConnection): connect, invoke, long poll,
 * disconnect, answered as plain JSON (no {Code, Message, Data} envelope). Its one hub, GpsHub,
 * takes sub(codes) (device numbers joined by ',') and unSub(); while a connection holds
 * subscriptions, each poll is answered about once a second with handlerGps and the GpsData of its
 * subscribed online trucks, where TruckRoutes puts them at that moment (moving ones along their
 * site → unload route). A poll with nothing to send is held (the exchange is answered later from a
 * timer thread, so the server's one dispatcher thread stays free) for at most 25 s, then gets [].
 * GET "/signalr/connections" answers the ids of the connections not yet disconnected.
 */
class GpsHub {

    private static final long PUSH_MS = 1000;
    private static final long HOLD_MS = 25000;
    // 一个 JVM 共用的守护定时线程：只负责回答被挂起的长轮询
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "standin-gpshub");
        thread.setDaemon(true);
        return thread;
    });

    private final TruckRoutes mTrucks;
    private final Gson mGson = new Gson();
    final Map<String, Connection> mConnections = new ConcurrentHashMap<>();

    static class Connection {
        final Set<String> devices = new LinkedHashSet<>();   // 订阅的终端号
        HttpExchange parked;                                 // 挂起的长轮询
        ScheduledFuture<?> answer;
        long lastPush;
    }

    GpsHub(TruckRoutes trucks) {
        mTrucks = trucks;
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT);
        String action = path.substring(path.lastIndexOf('/') + 1);
        String id = queryValue(exchange, "connectionId");
        try {
            if ("connect".equals(action)) {
                readAll(exchange.getRequestBody());
                String newId = UUID.randomUUID().toString();
                mConnections.put(newId, new Connection());
                JsonObject reply = new JsonObject();
                reply.addProperty("connectionId", newId);
                send(exchange, 200, reply.toString());
                return;
            }
            if ("connections".equals(action)) {
                // 开着（连上而未断开）的连接的 Id（测试看应用留着几条连接）
                send(exchange, 200, mGson.toJson(mConnections.keySet()));
                return;
            }
            Connection connection = id == null ? null : mConnections.get(id);
            if (connection == null) {
                send(exchange, 404, "{\"error\":\"no such connection\"}");
            } else if ("invoke".equals(action)) {
                invoke(exchange, connection);
            } else if ("poll".equals(action)) {
                poll(exchange, connection);
            } else if ("disconnect".equals(action)) {
                readAll(exchange.getRequestBody());
                mConnections.remove(id);
                synchronized (connection) {
                    connection.devices.clear();
                }
                answer(connection);
                send(exchange, 200, "{}");
            } else {
                send(exchange, 404, "{\"error\":\"no such action\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    // sub：替换订阅的终端；unSub：取消全部订阅
    private void invoke(HttpExchange exchange, Connection connection) throws IOException {
        JsonObject body = new JsonParser().parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        String hub = body.get("hub").getAsString();
        String method = body.get("method").getAsString();
        JsonArray args = body.has("args") && body.get("args").isJsonArray() ? body.getAsJsonArray("args") : new JsonArray();
        if (!"GpsHub".equalsIgnoreCase(hub)) {
            send(exchange, 404, "{\"error\":\"no such hub\"}");
            return;
        }
        synchronized (connection) {
            if ("sub".equalsIgnoreCase(method) && args.size() > 0) {
                connection.devices.clear();
                for (String code : args.get(0).getAsString().split(",")) {
                    if (!code.trim().isEmpty()) connection.devices.add(code.trim());
                }
            } else if ("unSub".equalsIgnoreCase(method)) {
                connection.devices.clear();
            } else {
                send(exchange, 404, "{\"error\":\"no such method\"}");
                return;
            }
            // 新的订阅：挂起的轮询马上得到位置
            if (connection.parked != null && !connection.devices.isEmpty()) schedule(connection, 0);
        }
        send(exchange, 200, "{}");
    }

    private void poll(HttpExchange exchange, Connection connection) throws IOException {
        synchronized (connection) {
            if (connection.parked != null) {
                // 同一连接只留最新的轮询
                HttpExchange old = connection.parked;
                connection.parked = null;
                quietly(old, "[]");
            }
            connection.parked = exchange;
            long wait = connection.devices.isEmpty() ? HOLD_MS
                    : Math.max(0, connection.lastPush + PUSH_MS - System.currentTimeMillis());
            schedule(connection, wait);
        }
    }

    private void schedule(Connection connection, long delayMs) {
        if (connection.answer != null) connection.answer.cancel(false);
        connection.answer = TIMER.schedule(() -> answer(connection), delayMs, TimeUnit.MILLISECONDS);
    }

    // 回答挂起的轮询：有订阅时为一条 handlerGps，否则为空
    private void answer(Connection connection) {
        HttpExchange exchange;
        List<String> devices;
        synchronized (connection) {
            exchange = connection.parked;
            if (exchange == null) return;
            connection.parked = null;
            if (connection.answer != null) connection.answer.cancel(false);
            connection.answer = null;
            devices = new ArrayList<>(connection.devices);
            if (!devices.isEmpty()) connection.lastPush = System.currentTimeMillis();
        }
        JsonArray events = new JsonArray();
        if (!devices.isEmpty()) {
            List<Object> frames = mTrucks.gpsFrames(devices, System.currentTimeMillis());
            JsonObject event = new JsonObject();
            event.addProperty("hub", "GpsHub");
            event.addProperty("method", "handlerGps");
            JsonArray args = new JsonArray();
            JsonElement list = mGson.toJsonTree(frames);
            args.add(list);
            event.add("args", args);
            events.add(event);
        }
        quietly(exchange, events.toString());
    }

    /** 该连接当前订阅的终端号（测试看服务器所持的订阅） */
    Set<String> subscribed() {
        Set<String> all = new LinkedHashSet<>();
        for (Connection connection : mConnections.values()) {
            synchronized (connection) {
                all.addAll(connection.devices);
            }
        }
        return all;
    }

    private static void quietly(HttpExchange exchange, String json) {
        try {
            send(exchange, 200, json);
        } catch (IOException e) {
            // 客户端已断开（停止或服务器关闭）
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        try {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static String queryValue(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equalsIgnoreCase(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
