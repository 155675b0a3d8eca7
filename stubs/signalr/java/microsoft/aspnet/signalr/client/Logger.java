package microsoft.aspnet.signalr.client;

/**
 * Stand-in for the SignalR 1.x Java client's Logger (microsoft.aspnet.signalr.client): where a
 * connection and its transport write what they do.
 */
public interface Logger {

    void log(String message);
}
