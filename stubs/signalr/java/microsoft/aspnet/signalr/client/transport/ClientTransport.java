package microsoft.aspnet.signalr.client.transport;

import com.google.gson.JsonObject;

/**
 * Stand-in for the SignalR 1.x Java client's ClientTransport (microsoft.aspnet.signalr.client.transport):
 * the way a started connection receives the hub events that the server sends it.
 */
public interface ClientTransport {

    /**
     * Starts receiving from pollUrl (see HubConnection for the protocol) and hands each event,
     * {"hub":..,"method":..,"args":[..]}, to handler until stop.
     */
    void start(String pollUrl, EventHandler handler);

    void stop();

    interface EventHandler {

        void onEvent(JsonObject event);
    }
}
