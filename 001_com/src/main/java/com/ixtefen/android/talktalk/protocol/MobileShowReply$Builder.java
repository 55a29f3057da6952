package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MobileShowReply$Builder extends Message.Builder<MobileShowReply> {
    public MobileShowInfo info;

    public MobileShowReply$Builder() {
    }

    public MobileShowReply$Builder(MobileShowReply message) {
        super(message);
        if (message != null) {
            this.info = message.info;
        }
    }

    public final MobileShowReply$Builder info(MobileShowInfo info) {
        this.info = info;
        return this;
    }

    @Override
    public final MobileShowReply build() {
        return new MobileShowReply(this);
    }
}
