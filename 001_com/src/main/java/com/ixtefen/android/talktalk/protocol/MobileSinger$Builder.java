package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MobileSinger$Builder extends Message.Builder<MobileSinger> {
    public Integer UserId;

    public MobileSinger$Builder() {
    }

    public MobileSinger$Builder(MobileSinger message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
        }
    }

    public final MobileSinger$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    @Override
    public final MobileSinger build() {
        checkRequiredFields();
        return new MobileSinger(this);
    }
}
