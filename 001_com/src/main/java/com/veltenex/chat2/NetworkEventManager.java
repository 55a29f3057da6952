/*
 * Lazily created singleton that owns the two network listeners and subscribes them to the network
 * bus on request. It registers itself with LogoutController when created. Its logout callback
 * unsubscribes both listeners, so registerNetworkListeners must be called again after a logout to
 * react to network changes.
 */
package com.veltenex.chat2;

import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.media.LogoutListener;
import com.veltenex.media.LogoutController;

public class NetworkEventManager
    implements LogoutListener
{
    private Subscriber networkAvailableListener;
    private Subscriber networkUnavailableListener;
    private static NetworkEventManager instance;

    public static NetworkEventManager getInstance()
    {
        // The first check runs without the lock. The second check runs under the class lock, so
        // calls that all see null build only one instance.
        if (instance == null) synchronized(NetworkEventManager.class)
        {
            if (instance == null)
            {
                instance = new NetworkEventManager();
            }
            return instance;
        }
        else return instance;
    }

    private NetworkEventManager()
    {
        this.networkAvailableListener = new NetworkAvailableListener(this);
        this.networkUnavailableListener = new NetworkUnavailableListener(this);

        // Registering in the constructor means the logout hook exists from the first getInstance
        // call, even before any listener is subscribed.
        LogoutController.getInstance().addListener(this);
    }

    public final void registerNetworkListeners()
    {
        EventBus2.subscribe("core_on_network_available", this.networkAvailableListener, BusType.NETWORK_BUS);
        EventBus2.subscribe("core_on_network_unavailable", this.networkUnavailableListener, BusType.NETWORK_BUS);
    }

    @Override
    public void logout()
    {
        EventBus2.unsubscribe("core_on_network_available", this.networkAvailableListener, BusType.NETWORK_BUS);
        EventBus2.unsubscribe("core_on_network_unavailable", this.networkUnavailableListener, BusType.NETWORK_BUS);
    }
}
