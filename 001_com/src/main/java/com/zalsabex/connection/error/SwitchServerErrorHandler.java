/*
 * Handles command 1 by moving the client to another connection server: logs the current address,
 * rotates the server, resets the reconnect backoff, then disconnects.
 */
package com.zalsabex.connection.error;

import com.veltenex.app.AppConfig;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.media.ReconnectBackoff;
import com.veltenex.media.ServerInfoManager;
import com.veltenex.util.AppLog;

public final class SwitchServerErrorHandler extends SafeProcessHandler
{
    @Override
    public final int getCommand()
    {
        return 1;
    }

    @Override
    public final void handle()
    {
        // The address is logged both before and after rotateConnServer, so the log records the
        // value read on each side of the rotation.
        AppLog.error("tcp-connection error - need to switch connection server %s",
                     AppConfig.userInfo.getAddress());

        // switch server
        ServerInfoManager.getInstance()
                .rotateConnServer(1);

        AppLog.info("tcp-connection error - new connection server %s",
                    AppConfig.userInfo.getAddress());

        ReconnectBackoff.getInstance()
                .resetBackoff();

        // disconnect from connection server
        TcpManager.getInstance()
                .disconnect();
    }
}
