package microsoft.aspnet.signalr.client;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Stand-in for the SignalR 1.x Java client's Platform (microsoft.aspnet.signalr.client): holds the
 * platform component through which the connection and its transport open their HTTP requests.
 * loadPlatformComponent must run before a connection starts.
 */
public class Platform {

    private static PlatformComponent component;

    public static void loadPlatformComponent(PlatformComponent platformComponent) {
        component = platformComponent;
    }

    public static HttpURLConnection openConnection(String url) throws IOException {
        return component.openConnection(url);
    }
}
