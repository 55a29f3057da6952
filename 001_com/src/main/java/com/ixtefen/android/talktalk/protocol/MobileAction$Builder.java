package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MobileAction$Builder extends Message.Builder<MobileAction> {
    public Integer Action;

    public MobileAction$Builder() {
    }

    public MobileAction$Builder(MobileAction message) {
        super(message);
        if (message != null) {
            this.Action = message.Action;
        }
    }

    public final MobileAction$Builder Action(Integer Action) {
        this.Action = Action;
        return this;
    }

    @Override
    public final MobileAction build() {
        return new MobileAction(this);
    }
}
