package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import microsoft.aspnet.signalr.client.SignalRFuture;

/**
 * Stand-in for the SignalR 1.x Java client's HubProxy (microsoft.aspnet.signalr.client.hubs): one
 * hub of a HubConnection; invokes its methods and hands its events to the handlers subscribed
 * with on. See HubConnection for the protocol.
 */
public class HubProxy {

    private final Gson gson = new Gson();
    private final HubConnection connection;
    private final String hubName;
    private final Map<String, List<Subscription>> subscriptions = new ConcurrentHashMap<>();

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    String getHubName() {
        return hubName;
    }

    /**
     * Sends the call on the connection's background thread; the future tells how it went.
     */
    public SignalRFuture<Void> invoke(String method, Object... args) {
        return connection.invoke(hubName, method, args);
    }

    /**
     * handler runs for every event named eventName, with args[0] decoded into parameter1.
     */
    public <E1> void on(String eventName, final SubscriptionHandler1<E1> handler, final Class<E1> parameter1) {
        String key = eventName.toLowerCase(Locale.ROOT);
        List<Subscription> list = subscriptions.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subscriptions.put(key, list);
        }
        list.add(new Subscription() {
            @Override
            public void run(JsonArray args) {
                JsonElement first = args != null && args.size() > 0 ? args.get(0) : JsonNull.INSTANCE;
                handler.run(gson.fromJson(first, parameter1));
            }
        });
    }

    void onEvent(String method, JsonArray args) {
        List<Subscription> list = subscriptions.get(method.toLowerCase(Locale.ROOT));
        if (list != null) {
            for (Subscription subscription : list) {
                subscription.run(args);
            }
        }
    }

    private interface Subscription {

        void run(JsonArray args);
    }
}
