package com.veltenex.media;

import com.veltenex.app.AppConfig;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.util.AppLog;

/**
 * Exponential backoff helper for the TCP connect-retry loop.
 * For failCount=1 the delay is 1000 ms,
 * for failCount=2 the delay is 2000 ms, for failCount=3 is 4000 ms.
 */
public final class ReconnectBackoff
{
    private static ReconnectBackoff instance = new ReconnectBackoff();

    public static ReconnectBackoff getInstance()
    {
        return instance;
    }

    private int failCount = 0;
    private boolean reconnectEnabled = false;
    private boolean autoConnect = true;

    private ReconnectBackoff()
    {
    }

    /**
     * Returns the number of milliseconds the next retry should wait.
     * Also switches the connection server if required and the network is available.
     * 
     * @param forceSwitch switch to another connection server right away
     */
    public final int nextDelay(boolean forceSwitch)
    {
        // Counts attempts before computing the delay, so the first call waits 1000 ms.
        failCount++;

        // A server change happens only while the network is connected. When offline, failCount
        // keeps rising, so the fourth call waits 8000 ms and the fifth 16000 ms.
        if ((forceSwitch || failCount > 3) && NetworkUtils.isConnected())
        {
            ServerInfoManager.getInstance().rotateConnServer(1);
            failCount = 0;
            AppLog.error("tcp-connection - change the connection server to " + AppConfig.userInfo.getAddress());
        }

        // After a server switch failCount is 0, and 2 to the power -1 truncates to 0, so the first
        // retry on the new server waits 0 ms.
        int delay = (int) Math.pow(2, failCount - 1) * 1000;
        AppLog.info("next delay=" + delay);
        return delay;
    }

    public final void resetBackoff()
    {
        failCount = 0;
    }

    public final void enableReconnect()
    {
        // failCount is cleared only when reconnect goes from off to on. Repeated calls keep the
        // current backoff.
        if (!reconnectEnabled)
        {
            reconnectEnabled = true;
            failCount = 0;
            AppLog.info("tcp-connection enable reconnect.<<======");
        }
    }

    public final void disableReconnect()
    {
        reconnectEnabled = false;
        AppLog.info("tcp-connection disable reconnect. =====>>>");
    }

    public final boolean isReconnectEnabled()
    {
        return reconnectEnabled;
    }

    public final boolean isAutoConnect()
    {
        return autoConnect;
    }

    public final void setAutoConnect(boolean autoConnect)
    {
        this.autoConnect = autoConnect;
    }
}
