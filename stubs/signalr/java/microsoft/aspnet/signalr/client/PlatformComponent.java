package microsoft.aspnet.signalr.client;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Stand-in for the SignalR 1.x Java client's PlatformComponent (microsoft.aspnet.signalr.client):
 * what a platform supplies to the client, here the HTTP connections.
 */
public interface PlatformComponent {

    HttpURLConnection openConnection(String url) throws IOException;
}
