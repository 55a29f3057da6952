package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class VSInfoReply$Builder extends Message.Builder<VSInfoReply> {
    public StartVS vs;

    public VSInfoReply$Builder() {
    }

    public VSInfoReply$Builder(VSInfoReply message) {
        super(message);
        if (message != null) {
            this.vs = message.vs;
        }
    }

    public final VSInfoReply$Builder vs(StartVS vs) {
        this.vs = vs;
        return this;
    }

    @Override
    public final VSInfoReply build() {
        return new VSInfoReply(this);
    }
}
