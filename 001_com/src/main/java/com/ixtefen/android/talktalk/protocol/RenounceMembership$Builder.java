package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RenounceMembership$Builder extends Message.Builder<RenounceMembership> {
    public ByteString Token;

    public RenounceMembership$Builder() {
    }

    public RenounceMembership$Builder(RenounceMembership message) {
        super(message);
        if (message != null) {
            this.Token = message.Token;
        }
    }

    public final RenounceMembership$Builder Token(ByteString Token) {
        this.Token = Token;
        return this;
    }

    @Override
    public final RenounceMembership build() {
        checkRequiredFields();
        return new RenounceMembership(this);
    }
}
