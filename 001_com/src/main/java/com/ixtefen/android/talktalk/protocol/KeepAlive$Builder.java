package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class KeepAlive$Builder extends Message.Builder<KeepAlive> {
    public Integer UserId;

    public KeepAlive$Builder() {
    }

    public KeepAlive$Builder(KeepAlive message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
        }
    }

    public final KeepAlive$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    @Override
    public final KeepAlive build() {
        return new KeepAlive(this);
    }
}
