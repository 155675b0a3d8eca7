package microsoft.aspnet.signalr.client.transport;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;

import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.Platform;

/**
 * Stand-in for the SignalR 1.x Java client's ServerSentEventsTransport
 * (microsoft.aspnet.signalr.client.transport). The name is kept, but this one receives by long
 * polling, as HubConnection's protocol says: one thread ("signalr-poll") asks GET pollUrl again
 * and again and hands the events of each answer to the handler, on that thread. A failed poll is
 * logged and asked again a second later. stop ends the thread and drops the open request.
 */
public class ServerSentEventsTransport implements ClientTransport {

    private static final long RETRY_DELAY_MS = 1000;

    private final Gson gson = new Gson();
    private final Logger logger;
    private volatile boolean running;
    private volatile HttpURLConnection current;
    private Thread thread;

    public ServerSentEventsTransport(Logger logger) {
        this.logger = logger;
    }

    @Override
    public synchronized void start(final String pollUrl, final EventHandler handler) {
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    try {
                        for (JsonElement event : poll(pollUrl)) {
                            handler.onEvent(event.getAsJsonObject());
                        }
                    } catch (Exception e) {
                        if (!running) {
                            break;
                        }
                        logger.log("poll failed: " + e);
                        try {
                            Thread.sleep(RETRY_DELAY_MS);
                        } catch (InterruptedException ignored) {
                            // stop() interrupts; the loop condition ends it
                        }
                    }
                }
            }
        }, "signalr-poll");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public synchronized void stop() {
        running = false;
        HttpURLConnection connection = current;
        if (connection != null) {
            connection.disconnect();
        }
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private JsonArray poll(String pollUrl) throws IOException {
        HttpURLConnection connection = Platform.openConnection(pollUrl);
        current = connection;
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + pollUrl);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                JsonArray events = gson.fromJson(reader, JsonArray.class);
                return events != null ? events : new JsonArray();
            }
        } finally {
            current = null;
            connection.disconnect();
        }
    }
}
