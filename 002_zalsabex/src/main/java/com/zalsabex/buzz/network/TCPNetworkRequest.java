/*
 * Base for requests sent through the network sender. Each instance holds one request id, either
 * given or newly created. start asks the subclass for its packet and sends the packet's data.
 */
package com.zalsabex.buzz.network;

import com.veltenex.e.RequestId;
import com.veltenex.p.NetworkPacket;
import com.veltenex.p.NetworkSender;

public abstract class TCPNetworkRequest {
    private final RequestId mRequestId;
 
    protected TCPNetworkRequest(final String cmdTag,
                                      final RequestId requestId) {
 
        mRequestId = requestId;
    }
 
    protected TCPNetworkRequest(final String cmdTag) {
        mRequestId = new RequestId();
    }
 
    protected TCPNetworkRequest() {
        mRequestId = new RequestId();
    }
 
    /**
     * Final, so subclasses can only change what is sent, through getNetworkPacket, and not how it
     * is sent.
     */
    public final boolean start() {
        return startRequest();
    }
 
    /**
     * Start the request
     *
     * @return {@code true} if the request successfully sent to the server.
     */
    private boolean startRequest() {
        final NetworkPacket packet = getNetworkPacket();
        // A null packet short-circuits, so send is never called; false also covers a send that
        // reports failure.
        if (packet != null && NetworkSender.getInstance().send(packet.getData())) {
            return true;
        }
 
        return false;
    }
 
    public RequestId getId() {
        return mRequestId;
    }
 
    protected abstract NetworkPacket getNetworkPacket();
}
