package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestToken$Builder extends Message.Builder<RequestToken> {
    public Integer Type;

    public RequestToken$Builder() {
    }

    public RequestToken$Builder(RequestToken message) {
        super(message);
        if (message != null) {
            this.Type = message.Type;
        }
    }

    public final RequestToken$Builder Type(Integer Type) {
        this.Type = Type;
        return this;
    }

    @Override
    public final RequestToken build() {
        return new RequestToken(this);
    }
}
