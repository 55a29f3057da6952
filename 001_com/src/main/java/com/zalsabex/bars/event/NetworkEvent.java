/*
 * Base for request-bound results: every constructor funnels into the (RequestId, int, Object) one,
 * which hands the id and error code to BaseNetworkEvent and stores the data object. Constructors
 * given a j wrap it in a new RequestId and declare UnsupportedEncodingException.
 */
package com.zalsabex.bars.event;

import com.veltenex.network.RequestId;
import com.veltenex.bus.event.net.BaseNetworkEvent;

import d.j;

import java.io.UnsupportedEncodingException;

public class NetworkEvent extends BaseNetworkEvent
{
    public NetworkEvent(RequestId requestId) {
        // Whenever they are not given, the error code defaults to 0 and the data object to null.
        this(requestId, 0, null);
    }

    public NetworkEvent(RequestId requestId, Object data) {
        this(requestId, 0, data);
    }

    public NetworkEvent(j requestId) throws UnsupportedEncodingException {
        this(requestId, null);
    }

    public NetworkEvent(j requestId, Object data) throws UnsupportedEncodingException {
        this(new RequestId(requestId), 0, data);
    }

    public NetworkEvent(j requestId, int errorCode, Object data) throws UnsupportedEncodingException {
        this(new RequestId(requestId), errorCode, data);
    }
    public NetworkEvent(RequestId requestId, int errorCode, Object data) {
        super(requestId, errorCode);
        this.data = data;
    }

    /**
     * These getters expose the superclass fields mRequestId and mResultCode.
     */
    public RequestId getRequestId() {
        return mRequestId;
    }

    public int getErrorCode() {
        return mResultCode;
    }
}
