/*
 * Holds the two optional values of a TalkUserSetting until build() passes this builder to the
 * message constructor, which checks nothing. Fill it through the chained setters or copy an
 * existing message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class TalkUserSetting$Builder extends Message.Builder<TalkUserSetting> {

    public Integer UserId;
    public Integer ChatSetting;

    public TalkUserSetting$Builder() {
    }

    public TalkUserSetting$Builder(TalkUserSetting message) {
        super(message);
        // A null message leaves both fields null, the same as the empty constructor.
        if (message != null) {
            this.UserId = message.UserId;
            this.ChatSetting = message.ChatSetting;
        }

    }

    public final TalkUserSetting$Builder UserId(Integer value) {
        this.UserId = value;
        return this;
    }

    public final TalkUserSetting$Builder ChatSetting(Integer value) {
        this.ChatSetting = value;
        return this;
    }

    @Override
    public final TalkUserSetting build() {
        return new TalkUserSetting(this);
    }
}
