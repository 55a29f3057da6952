package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Mutable builder; setters return this for chaining and accept null.
 */
public final class SetBarStats$Builder extends Message.Builder<SetBarStats> {

    public ByteString requestid;
    public Boolean isdisable;

    public SetBarStats$Builder() {
    }

    /**
     * Starts from a copy of the message's fields; null gives an empty builder.
     */
    public SetBarStats$Builder(SetBarStats message) {
        super(message);
        if (message != null) {
            this.requestid = message.requestid;
            this.isdisable = message.isdisable;
        }
    }

    public final SetBarStats$Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        return this;
    }

    public final SetBarStats$Builder isdisable(Boolean isdisable) {
        this.isdisable = isdisable;
        return this;
    }

    @Override
    public final SetBarStats build() {
        return new SetBarStats(this);
    }
}
