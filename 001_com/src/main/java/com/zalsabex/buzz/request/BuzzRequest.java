/*
 * Base for outgoing buzz requests. A subclass builds a framed packet in createRequest, and send
 * turns it into bytes and hands them to the network manager's response handler, returning that
 * handler's result.
 */
package com.zalsabex.buzz.request;

import com.zalsabex.buzz.net.DataCallback;
import com.zalsabex.buzz.net.NetworkManager;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.model.RequestId;

public abstract class BuzzRequest {

    private final RequestId requestId;
    private DataCallback requestManager;

    protected BuzzRequest(RequestId requestId) {
        this.requestId = requestId;
        // Looked up once per request, at construction.
        this.requestManager = NetworkManager.getInstance().getResponseHandler();
    }

    public final boolean send() {
        FramedPacket packet = createRequest();
        return requestManager.handleData(packet.toBytes());
    }

    public final RequestId getRequestId() {
        return this.requestId;
    }

    protected abstract FramedPacket createRequest();
}
