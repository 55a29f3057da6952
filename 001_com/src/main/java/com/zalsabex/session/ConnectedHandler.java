/*
 * Reacts to connection signal 235. If TcpManager is not in its connecting state, the client is
 * dropped and a new connect is scheduled after 200. Otherwise the connect is reported as
 * successful, the reconnect backoff is reset and a login is started on the main thread through
 * ConnectedSyncTask.
 */
package com.zalsabex.session;

import com.renvemex.network.dispatch.ResponseHandler;
import com.veltenex.app.BuildSwitches;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ReconnectBackoff;
import com.veltenex.util.AppLog;

public final class ConnectedHandler implements ResponseHandler
{
    @Override
    public final int getId2()
    {
        return 235;
    }

    @Override
    public final void handle(byte[] data, int length)
    {
        AppLog.error("tcp-connection connected");
        if (!TcpManager.getInstance().isConnecting())
        {
            AppLog.error("tcp-connection invalid connect status detected *****");
            TcpManager.getInstance().releaseClient();
            TcpManager.getInstance().scheduleConnect(200);
        }
        else
        {
            if (BuildSwitches.debug)
            {
                // the first four bytes hold the server's IPv4 address
                StringBuilder address = new StringBuilder();
                // The address is built only when more than four bytes arrived; otherwise an empty
                // string is logged.
                if (length > 4)
                {
                    int index;
                    for (index = 0; index < 4; index += 1)
                    {
                        address.append(data[index] & 255);
                        if (index != 3)
                        {
                            address.append('.');
                        }
                    }
                }

                AppLog.debug("tcp-connection connected to %s", new Object[] { address.toString() });
            }

            TcpManager.getInstance().onConnectResult(true);
            ReconnectBackoff.getInstance().resetBackoff();
            MainThread.getInstance().post(new ConnectedSyncTask(this));
        }
    }
}
