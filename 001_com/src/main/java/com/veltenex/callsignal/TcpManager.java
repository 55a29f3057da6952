package com.veltenex.callsignal;

import com.renvemex.network.client.ConnectionManager;
import com.renvemex.network.dispatch.PacketDispatcher;
import com.renvemex.network.request.Request;
import com.renvemex.network.transport.Packet;
import com.veltenex.app.AppConfig;
import com.veltenex.app.DebugFlags;
import com.veltenex.loop.MainThread;
import com.veltenex.media.LoginState;
import com.veltenex.media.LogoutManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.squareup.wire.Message;

/**
 * The class managing the TCP connection to the server.
 *
 */
public class TcpManager
{

    private static volatile TcpManager instance = null;

    public static TcpManager getInstance()
    {
        if (instance == null)
        {
            synchronized (TcpManager.class)
            {
                if (instance == null)
                {
                    instance = new TcpManager();
                }
            }
        }

        return instance;
    }


    /**
     * Bodies larger than 10 KB (10240 bytes) are refused by every send method.
     */
    private final int maxCommandSize = 10 * 1024;

    private ConnectionManager client;

    private TcpManager()
    {
    }

    private Runnable connectTask = new ConnectTask(this);

    // time of the last successful connection
    private int connectTime = 0;
    // 0 = disconnected, 1 = connecting, 2 = connected
    private int connectState = 0;

    /**
     * Launches an attempt to connect to auth server.
     */
    public final void connect()
    {
        // A connect while already connected or connecting only logs and returns, so a second
        // attempt cannot replace a live client.
        if (connectState == 2)
        {
            AppLog.error("tcp-connection already connected to auth server");
            return;
        }
        else if (connectState == 1)
        {
            AppLog.error("tcp-connection other connecting to auth server");
            return;
        }

        // connect to auth server
        releaseClient();
        setConnectState(1);

        try
        {
            this.client = new ConnectionManager();
            this.client.setListener(PacketDispatcher.getInstance());
            this.client.connect(AppConfig.userInfo.getHost(), AppConfig.userInfo.useSsl());
            this.client.open();

            AppLog.debug("tcp-connection connect to:%s", new Object[] {AppConfig.userInfo.getHost()});
        }
        catch (UnsatisfiedLinkError e)
        {
            AppLog.error("BBTcpClientCpp Load error");
            LogoutManager.getInstance().showLibraryErrorPopup();
        }
        catch (ExceptionInInitializerError e)
        {
            AppLog.error("BBTcpClientCpp Load error");
            LogoutManager.getInstance().showLibraryErrorPopup();
        }
        catch (NoSuchMethodError e)
        {
            AppLog.error("BBTcpClientCpp Load error");
            LogoutManager.getInstance().showLibraryErrorPopup();
        }
    }

    public final void scheduleConnect(int delayMillis)
    {
        // Cancelling first keeps only the latest delay pending.
        MainThread.getInstance().cancel(this.connectTask);
        MainThread.getInstance().postDelayed(this.connectTask, delayMillis);
    }

    /**
     * Logs in on the existing connection, or connects if connectState isn't "connected"
     */
    public final void reconnectOrLogin()
    {
        if (isConnected())
        {
            MainThread.getInstance().post(new LoginRetryTask(this));
        }
        else
        {
            this.connect();
        }
    }

    /**
     * Send request message to server through TCP connection.
     *
     * @param actionType the command type of the action
     * @param msg the protobuf bean representing request to send to server
     * @return true if sending is successful, false if not; a sending is considered unsuccessful
     * when the message body exceeds <code>maxCommandSize</code>,
     * <code>isConnected</code> is false, <code>client</code> is null
     * or the user is not logged in
     */
    public final boolean sendCommand(int actionType, Message msg)
    {
        if (!isConnected() || this.client == null)
        {
            return false;
        }

        // Commands 4, 12, 5, 109, 122 and 53 may go out before login; any other command needs a
        // logged-in session.
        if (!LoginState.getInstance().isLoggedIn()
                && actionType != 4
                && actionType != 12
                && actionType != 5
                && actionType != 109
                && actionType != 122
                && actionType != 53)
        {
            AppLog.error("attempt to send command when user does not login");
            return false;
        }

        Packet packet = new Packet(actionType, msg.toByteArray());
        if (packet.getBody().length > maxCommandSize)
        {
            AppLog.debug("com.ixtefen.checkpoint:tcp-exceed-max-cmd-%d-%d", new Object[] {packet.getType(), packet.getBody().length});
            return false;
        }
        else
        {
            if (DebugFlags.debugLog)
            {
                AppLog.debug("com.ixtefen.checkpoint:tcp-cmd-%d-%d", new Object[] {actionType, packet.getBody().length});
            }
            this.client.send(packet);
            return true;
        }
    }

    /**
     * Sends packet to server
     *
     */
    public final int sendCommandWithCallback(int actionType, Message msg, Request callback, String note)
    {
        // Returns -1 when nothing was sent, otherwise the sequence number from PacketDispatcher
        // for tracking the reply.
        int seq = -1;
        Packet packet = new Packet(actionType, msg.toByteArray());
        if (packet.getBody().length > maxCommandSize)
        {
            AppLog.debug("com.ixtefen.checkpoint:tcp-exceed-max-cmd-%d-%d", packet.getType(), packet.getBody().length);
        }
        else if (isConnected())
        {
            int keyCmd = packet.getType();
            if (LoginState.getInstance().isLoggedIn()
                    || keyCmd == 4
                    || keyCmd == 12
                    || keyCmd == 5
                    || keyCmd == 109
                    || keyCmd == 122
                    || keyCmd == 53)
            {
                if (DebugFlags.debugLog)
                {
                    AppLog.debug("com.ixtefen.checkpoint:tcp-cmd-%d-%d", keyCmd, packet.getBody().length);
                }
                this.client.send(packet);

                seq = PacketDispatcher.getInstance().sendRequest(callback, note);
            }
            else
            {
                AppLog.error("attempt to send command when user does not login");
            }
        }

        return seq;
    }

    /**
     * Sends packet to server.
     *
     * @param packet the packet to send
     * @return true if the packet sent successfully, and false otherwise
     */
    public final boolean sendPacket(Packet packet)
    {
        // Unlike sendCommand, no command is let through here before login.
        if (!isConnected() || !LoginState.getInstance().isLoggedIn() || this.client == null)
        {
            return false;
        }

        if (packet.getBody().length > maxCommandSize)
        {
            AppLog.debug("com.ixtefen.checkpoint:tcp-exceed-max-cmd-%d-%d", packet.getType(), packet.getBody().length);
            return false;
        }
        else
        {
            if (DebugFlags.debugLog)
            {
                AppLog.debug("com.ixtefen.checkpoint:tcp-cmd-%d-%d", packet.getType(), packet.getBody().length);
            }
            this.client.send(packet);
            return true;
        }
    }

    /**
     * Sends a raw frame via TCP connection; the command is read from byte 4
     * and the payload starts at byte 5.
     *
     * @param rawData byte array representing request
     * @return true if sending is successful, false if not; a sending is considered unsuccessful
     * when the payload exceeds <code>maxCommandSize</code>, <code>rawData</code> is too short,
     * or connection states are invalid, or <code>client</code> is null
     */
    public final boolean sendRawBytes(byte[] rawData)
    {
        if (!isConnected()
                || !LoginState.getInstance().isLoggedIn()
                || this.client == null)
        {
            return false;
        }

        // Byte 4 holds the command, so at least 5 bytes are required; in strict mode a short frame
        // throws instead.
        if (rawData.length < 5)
        {
            if (DebugFlags.strictMode)
            {
                throw new RuntimeException("SEND DATA TOO SHORT");
            }

            return false;
        }

        // Masking with 0xFF reads the byte as 0 to 255, so command 200 does not turn negative.
        int pkCmd = (rawData[4] & 0xFF);
        byte[] data = new byte[rawData.length - 5];
        System.arraycopy(rawData, 5, data, 0, rawData.length - 5);

        Packet packet = new Packet(pkCmd, data);
        // The limit applies to the payload only; a 10245-byte frame carries 10240 bytes and is
        // still accepted.
        if (data.length > maxCommandSize) {
            AppLog.debug("com.ixtefen.checkpoint:tcp-exceed-max-cmd-%d-%d", pkCmd, packet.getBody().length);
            return false;
        }
        else
        {
            if (DebugFlags.debugLog)
            {
                AppLog.debug("com.ixtefen.checkpoint:tcp-cmd-%d-%d", pkCmd, packet.getBody().length);
            }
            this.client.send(packet);
            return true;
        }
    }

    public final boolean isConnected() {
        return connectState == 2;
    }

    public final boolean isConnecting() {
        return connectState == 1;
    }

    public final void onConnectResult(boolean success)
    {
        // Every connect result clears the logged-in flag, so a new connection always needs a fresh
        // login.
        LoginState.getInstance().setLoggedIn(false);

        if (success)
        {
            setConnectState(2);

            // track last successful connection time to auth server
            connectTime = TimeUtils.getCurrentSeconds();
        }
        else
        {
            setConnectState(0);
        }
    }

    public final void releaseClient()
    {
        // Sets the field directly, skipping setConnectState, so no state change event fires here.
        connectState = 0;

        // destroy if existing
        if (client != null)
        {
            AppLog.debug("tcp-connection free the client");

            client.disconnect();
            client.close();
            client = null;
        }
    }

    /**
     * Disconnects from the server and drops the client; a disconnect callback is expected.
     *
     */
    public final void disconnect()
    {
        // Unlike releaseClient this does not call close on the client; the disconnect callback is
        // left to follow.
        setConnectState(0);

        if (client != null)
        {
            AppLog.debug("tcp-connection disconnect & expect disconnect callback");
            client.disconnect();
            client = null;
        }
    }

    /**
     * Only a real change fires the TCP state event, so repeated calls with the same value stay
     * silent.
     */
    private synchronized void setConnectState(int state)
    {
        if (connectState == state)
        {
            return;
        }

        connectState = state;

        // 0 = disconnected, 1 = connecting, 2 = connected
        ChatEvents.getInstance().getTcpStateChanged().fire(null);
    }

    public final int getConnectTime()
    {
        return connectTime;
    }
}
