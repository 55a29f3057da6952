/*
 * Base result event for network replies: ResultEvent holds the RequestId and error code, and this
 * class adds an optional data payload. Every constructor ends in the (RequestId, int, Object) one,
 * so the error code defaults to 0 and data to null. ByteString ids are wrapped in a new RequestId.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.event.bus.message.ResultEvent;
import com.veltenex.model.RequestId;
import com.squareup.wire.ByteString;

public class NetworkEvent<T> extends ResultEvent {

    public NetworkEvent(RequestId id) {
        this(id, 0, null);
    }

    public NetworkEvent(RequestId id, Object data) {
        this(id, 0, data);
    }

    public NetworkEvent(ByteString string) {
        this(string, null);
    }

    public NetworkEvent(ByteString string, Object data) {
        this(new RequestId(string), 0, data);
    }

    public NetworkEvent(ByteString string, int errorCode, Object data) {
        this(new RequestId(string), errorCode, data);
    }

    public NetworkEvent(RequestId id, int errorCode, Object data) {
        super(id, errorCode);
        this.data = data;
    }

    public RequestId getRequestId() {
        return mRequestId;
    }

    /**
     * Returns the result code that ResultEvent stores, which is the errorCode passed in.
     */
    public int getErrorCode() {
        return mResultCode;
    }
}
