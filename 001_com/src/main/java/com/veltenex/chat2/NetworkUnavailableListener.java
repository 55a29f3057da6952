/*
 * Network-bus subscriber for core_on_network_unavailable. It turns off reconnect backoff and then
 * disconnects TcpManager; the event payload is not read.
 */
package com.veltenex.chat2;

import com.veltenex.callsignal.TcpManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.ReconnectBackoff;

final class NetworkUnavailableListener extends MainThreadSubscriber
{
    final NetworkEventManager manager;

    NetworkUnavailableListener(NetworkEventManager networkEventManager)
    {
        this.manager = networkEventManager;
    }

    @Override
    public final void onEvent(BusEvent busEvent)
    {
        ReconnectBackoff.getInstance().disableReconnect();
        TcpManager.getInstance().disconnect();
    }
}
