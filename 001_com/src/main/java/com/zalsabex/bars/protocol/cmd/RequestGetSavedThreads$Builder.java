package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ByteString;

public final class RequestGetSavedThreads$Builder extends Message.Builder<RequestGetSavedThreads> {
    public ByteString requestid;

    public RequestGetSavedThreads$Builder() {
    }

    public RequestGetSavedThreads$Builder(RequestGetSavedThreads message) {
        super(message);
        if (message != null) {
            this.requestid = message.requestid;
        }
    }

    public final RequestGetSavedThreads$Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        return this;
    }

    @Override
    public final RequestGetSavedThreads build() {
        return new RequestGetSavedThreads(this);
    }
}
