package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestSyncBuddy$Builder extends Message.Builder<RequestSyncBuddy> {
    public String requestId;

    public RequestSyncBuddy$Builder() {
    }

    public RequestSyncBuddy$Builder(RequestSyncBuddy message) {
        super(message);
        if (message != null) {
            this.requestId = message.requestId;
        }
    }

    public final RequestSyncBuddy$Builder requestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    @Override
    public final RequestSyncBuddy build() {
        return new RequestSyncBuddy(this);
    }
}
