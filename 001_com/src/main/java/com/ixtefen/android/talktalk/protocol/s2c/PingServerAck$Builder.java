package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;

public final class PingServerAck$Builder extends Message.Builder<PingServerAck> {
    public Integer PingId;

    public PingServerAck$Builder() {
    }

    public PingServerAck$Builder(PingServerAck message) {
        super(message);
        if (message != null) {
            this.PingId = message.PingId;
        }
    }

    public final PingServerAck$Builder PingId(Integer PingId) {
        this.PingId = PingId;
        return this;
    }

    @Override
    public final PingServerAck build() {
        return new PingServerAck(this);
    }
}
