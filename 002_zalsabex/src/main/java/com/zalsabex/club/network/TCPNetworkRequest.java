/*
 * Base of the request classes here: a subclass supplies getNetworkPacket, and start() serializes
 * that packet and passes the bytes to the network API. That API is taken from ApiManager when the
 * object is built. The RequestId is fresh unless a constructor receives one.
 */
package com.zalsabex.club.network;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.INetworkAPI;
import com.veltenex.model.RequestId;
import com.veltenex.callsignal.FramedPacket;

public abstract class TCPNetworkRequest {

    private INetworkAPI mNetwork = ApiManager.getInstance().getNetworkAPI();
    private final RequestId mRequestId;

    protected TCPNetworkRequest() {
        mRequestId = new RequestId();
    }

    protected TCPNetworkRequest(String requestType) {
        mRequestId = new RequestId();
    }

    protected TCPNetworkRequest(String requestType, RequestId id) {
        mRequestId = id;
    }

    protected abstract FramedPacket getNetworkPacket();

    public final boolean start() {
        return startRequest();
    }

    private boolean startRequest() {
        FramedPacket np = getNetworkPacket();
        // A subclass returns null when it has nothing to send, for example when a database row is
        // gone; start() then reports false.
        if (np != null) {
            return mNetwork.sendRawData(np.toBytes());
        }
        return false;
    }

    public RequestId getId() {
        return mRequestId;
    }
}
