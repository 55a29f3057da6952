/*
 * Manages one native peer-to-peer manager and its current task for sending voice frames.
 * setServerAddress must run first, because startTask passes the stored address values to
 * createTask. The first startTask creates, configures and starts the manager, and each startTask
 * then opens a new task. sendVoice encodes a frame and sends it only while started, and stopTask
 * destroys the current task but keeps the manager.
 */
package com.veltenex.p2p;

import com.veltenex.app.AppConfig;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.ServerInfoManager;
import com.squareup.wire.ByteString;
import com.sellevel.jni.p2pmanager.BBP2PCallback;
import com.sellevel.jni.p2pmanager.BBP2PManagerCpp;
import com.sellevel.phone.SendVoiceData;

import java.util.concurrent.atomic.AtomicBoolean;

public final class P2PVoiceClient {

    private BBP2PManagerCpp manager;
    private long taskId;

    private BBP2PCallback callback;

    private AtomicBoolean started;

    private P2PVoiceClient() {
        callback = new P2PCallbackImpl(this);
        started = new AtomicBoolean(false);
    }

    private static P2PVoiceClient instance = null;

    public static P2PVoiceClient getInstance() {
        if (instance == null) {
            instance = new P2PVoiceClient();
        }
        return instance;
    }

    /**
     * After the first call the manager is reused, and a new task replaces taskId each time.
     */
    public void startTask(String peerId, String connectionInfo) {
        if (started.compareAndSet(false, true)) {
            if (manager == null) {
                Integer maybeUserId = MyUserInfoManager.getInstance().getUserId();
                manager = new BBP2PManagerCpp();

                manager.create();
                manager.setCallback(callback);
                // The current user id, as text, is the manager's auth token.
                manager.setToken(maybeUserId.toString());
                manager.start();
            }
        }

        taskId = manager.createTask(AppConfig.serverTimeOffset, AppConfig.connectTimeoutMs, peerId,
                connectionInfo);
    }

    public static void setServerAddress(String serverAddress) {
        String[] address = serverAddress.split(":");
        String ip = address[0];
        int port = Integer.parseInt(address[1]);
        AppConfig.serverTimeOffset = ServerInfoManager.ipToLong(ip);
        AppConfig.connectTimeoutMs = port;
    }

    /**
     * The frame is always encoded, but it is sent only after startTask; bytes from offset 0 to
     * length are used.
     */
    public void sendVoice(int framePos, byte[] data, int length) {
        SendVoiceData share = new SendVoiceData.Builder().FramePos(framePos)
                .Content(ByteString.of(data, 0, length)).build();
        byte[] buffer = share.toByteArray();
        if (started.get() && manager != null) {
            manager.sendDataToUser(taskId, buffer, buffer.length);
        }
    }

    /**
     * The manager keeps running and started stays true, so the next startTask skips setup and only
     * creates a task.
     */
    public void stopTask() {
        if (started.get() && manager != null) {
            manager.destroyTask(taskId);
        }
        taskId = 0L;
    }

}
