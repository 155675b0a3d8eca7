package microsoft.aspnet.signalr.client.hubs;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.transport.ClientTransport;

/**
 * Stand-in for the SignalR 1.x Java client's HubConnection (microsoft.aspnet.signalr.client.hubs):
 * a small client of the hubs that the stand-in server serves, over a protocol of its own.
 *
 * <p>Protocol: JSON over HTTP, UTF-8. E is the url given to the constructor, without a trailing
 * '/', with "/signalr" appended unless it already ends with it.
 * <pre>
 * POST E/connect                        body {"hubs":["GpsHub"]}        (the hubs proxied so far)
 *      -> 200 {"connectionId":"&lt;id&gt;"}
 * POST E/invoke?connectionId=&lt;id&gt;       body {"hub":"GpsHub","method":"sub","args":["A1,B2"]}
 *      -> 2xx with a JSON object or no body; any other status fails the invoke's SignalRFuture
 * GET  E/poll?connectionId=&lt;id&gt;         long poll: the server answers as soon as it holds events
 *      for the connection, else after at most 25 s with []
 *      -> 200 [{"hub":"GpsHub","method":"handlerGps","args":[[{..GpsData..},..]]}, ..]
 * POST E/disconnect?connectionId=&lt;id&gt;   body {}  -> 2xx; the server forgets the connection
 * </pre>
 * &lt;id&gt; is URL-encoded (form encoding). Hub and method names are compared ignoring case. args
 * are the invoke's arguments as Gson writes them; an event's args[0] is decoded by Gson into the
 * type given to HubProxy.on. The client polls again right after each answer (a second later after
 * a failure), and runs the event handlers on its poll thread. For the GpsHub the app invokes
 * sub(codes), codes being device numbers joined by ',', and unSub(); the server then sends
 * handlerGps with a list of GpsData of those devices. A poll is held open while an invoke comes
 * in, so the server needs more than one handler thread.
 */
public class HubConnection {

    private static final String TAG = "SignalR";

    private final Gson gson = new Gson();
    private final String endpoint;
    private final Map<String, HubProxy> proxies = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Logger logger = new Logger() {
        @Override
        public void log(String message) {
            Log.d(TAG, message);
        }
    };
    private volatile String connectionId;
    private ClientTransport transport;

    public HubConnection(String url) {
        String base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        endpoint = base.endsWith("/signalr") ? base : base + "/signalr";
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Proxies must be created before start, so that connect names their hubs.
     */
    public HubProxy createHubProxy(String hubName) {
        String key = hubName.toLowerCase(Locale.ROOT);
        HubProxy proxy = proxies.get(key);
        if (proxy == null) {
            proxy = new HubProxy(this, hubName);
            proxies.put(key, proxy);
        }
        return proxy;
    }

    /**
     * Connects on a background thread; the future is done once the transport receives.
     */
    public SignalRFuture<Void> start(final ClientTransport clientTransport) {
        final SignalRFuture<Void> future = new SignalRFuture<>();
        transport = clientTransport;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonArray hubs = new JsonArray();
                    for (HubProxy proxy : proxies.values()) {
                        hubs.add(proxy.getHubName());
                    }
                    JsonObject body = new JsonObject();
                    body.add("hubs", hubs);
                    JsonObject reply = post(endpoint + "/connect", body);
                    String id = reply.get("connectionId").getAsString();
                    connectionId = id;
                    clientTransport.start(endpoint + "/poll?connectionId=" + encode(id),
                            new ClientTransport.EventHandler() {
                                @Override
                                public void onEvent(JsonObject event) {
                                    dispatch(event);
                                }
                            });
                    logger.log("connected to " + endpoint + " as " + id);
                    future.setResult(null);
                } catch (Exception e) {
                    logger.log("connect failed: " + e);
                    future.triggerError(e);
                }
            }
        });
        return future;
    }

    /**
     * Stops receiving and tells the server, on the background thread, that the connection ends.
     */
    public void stop() {
        if (transport != null) {
            transport.stop();
        }
        final String id = connectionId;
        connectionId = null;
        if (id != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        post(endpoint + "/disconnect?connectionId=" + encode(id), new JsonObject());
                    } catch (IOException e) {
                        logger.log("disconnect failed: " + e);
                    }
                }
            });
        }
        executor.shutdown();
    }

    SignalRFuture<Void> invoke(String hubName, String method, Object[] args) {
        final SignalRFuture<Void> future = new SignalRFuture<>();
        final String id = connectionId;
        if (id == null) {
            future.triggerError(new IllegalStateException("not connected"));
            return future;
        }
        final JsonObject body = new JsonObject();
        body.addProperty("hub", hubName);
        body.addProperty("method", method);
        body.add("args", gson.toJsonTree(args));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    post(endpoint + "/invoke?connectionId=" + encode(id), body);
                    future.setResult(null);
                } catch (Exception e) {
                    logger.log("invoke " + body + " failed: " + e);
                    future.triggerError(e);
                }
            }
        });
        return future;
    }

    private void dispatch(JsonObject event) {
        HubProxy proxy = proxies.get(event.get("hub").getAsString().toLowerCase(Locale.ROOT));
        if (proxy != null) {
            proxy.onEvent(event.get("method").getAsString(), event.getAsJsonArray("args"));
        }
    }

    /**
     * The reply's JSON object, or an empty one when the reply has no body.
     */
    private JsonObject post(String url, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes("UTF-8");
        HttpURLConnection connection = Platform.openConnection(url);
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(bytes.length);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream();
                 Reader reader = new InputStreamReader(in, "UTF-8")) {
                JsonObject reply = gson.fromJson(reader, JsonObject.class);
                return reply != null ? reply : new JsonObject();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
