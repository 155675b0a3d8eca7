package microsoft.aspnet.signalr.client.hubs;

/**
 * Stand-in for the SignalR 1.x Java client's SubscriptionHandler1 (microsoft.aspnet.signalr.client.hubs):
 * called with the one argument of a hub event, decoded into the type given to HubProxy.on.
 */
public interface SubscriptionHandler1<E1> {

    void run(E1 p1);
}
