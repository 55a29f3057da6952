/*
 * Base of the request classes: it holds a fixed RequestId, sends the packet a subclass builds
 * through the TcpManager singleton, and reports whether sending succeeded.
 */
package com.zalsabex.bars.network;

import com.veltenex.callsignal.FramedPacket;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.ErrorLogger;

public abstract class TCPNetworkRequest {

    protected final RequestId mRequestId;

    protected TCPNetworkRequest() {
        mRequestId = new RequestId();
    }

    protected TCPNetworkRequest(RequestId requestId) {
        mRequestId = requestId;
    }

    public final boolean start() {
        return startRequest();
    }

    protected boolean startRequest() {
        final FramedPacket packet = getNetworkPacket();
        String log = getClass().getName();
        // Logs only the last dotted segment of the class name, so a.b.SomeRequest gives
        // SomeRequest.
        String logId = log.split("\\.")[log.split("\\.").length - 1];
        ErrorLogger.logInfo("send request " + logId);
        // A null packet returns false and nothing is sent.
        return packet != null && TcpManager.getInstance().sendRawBytes(packet.toBytes());
    }


    protected abstract FramedPacket getNetworkPacket();
    public RequestId getId() {
        return mRequestId;
    }
}
