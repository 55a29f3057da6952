/*
 * Network-bus subscriber for core_on_network_available. It re-enables reconnect backoff, reloads
 * server info and asks TcpManager to connect, in that order.
 */
package com.veltenex.chat2;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.ReconnectBackoff;
import com.veltenex.media.ServerInfoManager;
import com.veltenex.callsignal.TcpManager;

final class NetworkAvailableListener extends MainThreadSubscriber
{
    final NetworkEventManager manager;

    NetworkAvailableListener(NetworkEventManager networkEventManager)
    {
        this.manager = networkEventManager;
    }

    @Override
    public final void onEvent(BusEvent busEvent)
    {
        // The event payload is not read; only the arrival of the event matters.
        ReconnectBackoff.getInstance().enableReconnect();
        ServerInfoManager.getInstance().loadServerInfo();
        TcpManager.getInstance().connect();
    }
}
