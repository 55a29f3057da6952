/*
 * Handles a lost connection on the main thread. The connect is reported as failed, and unless
 * either backoff check stops it, the client is released and the reason is read. The online list is
 * then reset and "on_disconnected" goes out on the network bus. While the device has network, a
 * reconnect is scheduled with a backoff delay.
 */
package com.zalsabex.session;

import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.ReconnectBackoff;
import com.veltenex.media.SessionState;
import com.veltenex.util.AppLog;

final class DisconnectTask implements Runnable
{
    final DisconnectHandler handler;
    final byte[] payload;
    /**
     * Holds the payload length as given by DisconnectHandler.
     */
    final int payloadType;

    DisconnectTask(DisconnectHandler handler, byte[] payload, int payloadType)
    {
        this.handler = handler;
        this.payload = payload;
        this.payloadType = payloadType;
    }

    @Override
    public final void run()
    {
        TcpManager.getInstance().onConnectResult(false);
        if (ReconnectBackoff.getInstance().isAutoConnect())
        {
            AppLog.error("reconnect completely disabled after disconnect from server *** ");
        }
        else if (!ReconnectBackoff.getInstance().isReconnectEnabled())
        {
            AppLog.error("reconnect disabled after disconnect from server *** ");
        }
        else
        {
            TcpManager.getInstance().releaseClient();

            StringBuilder address = new StringBuilder();
            // The reason stays 3 unless the payload is exactly 9 bytes long.
            int reason = 3;

            // a 9-byte payload carries a big-endian reason code followed by the server's IPv4 address
            if (this.payloadType == 9)
            {
                // For example, first bytes 0, 0, 0, 1 give reason 1; bytes 4 to 7 then form the
                // dotted address.
                reason = (this.payload[0] & 255) << 24 | (this.payload[1] & 255) << 16 | (this.payload
                        [2] & 255) << 8 | this.payload[3] & 255;

                int index;
                for (index = 0; index < 4; index += 1)
                {
                    address.append(this.payload[index + 4] & 255);
                    if (index != 3)
                    {
                        address.append('.');
                    }
                }
            }

            AppLog.error("tcp-connection disconnect:%d %s", new Object[] { reason, address.toString() });
            // A reason of 1 while the device still has network counts as kicked and is passed to
            // the backoff when choosing the delay.
            boolean kicked = (NetworkUtils.isConnected()) && (reason == 1);
            BackgroundTasks.getInstance().post(new OnlineListTask(this.handler));
            SessionState.getInstance().setDiscussionListLoading(false);
            EventBus2.post("on_disconnected", (BusEvent) null, BusType.NETWORK_BUS);
            // Without network the method stops here, after listeners were told, and no reconnect
            // is scheduled.
            if (!NetworkUtils.isConnected())
            {
                return;
            }

            int delay = ReconnectBackoff.getInstance().nextDelay(kicked);
            TcpManager.getInstance().scheduleConnect(delay);
        }
    }
}
