/*
 * Holds a user id and a TalkUserStatus$UserStatus until build() passes this builder, unchecked, to
 * the TalkUserStatus constructor. Fill it through the chained setters or copy an existing message;
 * a null message leaves both fields null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class TalkUserStatus$Builder extends Message.Builder<TalkUserStatus> {

    public Integer UserId;
    public TalkUserStatus$UserStatus Status;

    public TalkUserStatus$Builder() {
    }

    public TalkUserStatus$Builder(TalkUserStatus message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.Status = message.Status;
        }

    }

    public final TalkUserStatus$Builder UserId(Integer value) {
        this.UserId = value;
        return this;
    }

    public final TalkUserStatus$Builder Status(TalkUserStatus$UserStatus value) {
        this.Status = value;
        return this;
    }

    @Override
    public final TalkUserStatus build() {
        return new TalkUserStatus(this);
    }
}
