package microsoft.aspnet.signalr.client.http.android;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import microsoft.aspnet.signalr.client.PlatformComponent;

/**
 * Stand-in for the SignalR 1.x Java client's AndroidPlatformComponent
 * (microsoft.aspnet.signalr.client.http.android): opens the client's requests with the platform's
 * HttpURLConnection. The read timeout is longer than the server holds a poll (see HubConnection).
 */
public class AndroidPlatformComponent implements PlatformComponent {

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 60000;

    @Override
    public HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        return connection;
    }
}
