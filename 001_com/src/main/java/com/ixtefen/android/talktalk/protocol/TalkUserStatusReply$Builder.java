/*
 * Gathers a request id and a list of TalkUserStatus entries until build() passes this builder to
 * the TalkUserStatusReply constructor, with no required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class TalkUserStatusReply$Builder extends Message.Builder<TalkUserStatusReply> {

    public Integer RequestId;
    public List<TalkUserStatus> Users;

    public TalkUserStatusReply$Builder() {
    }

    public TalkUserStatusReply$Builder(TalkUserStatusReply message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            // Copying into a fresh ArrayList keeps later edits to the builder's list from reaching
            // the source message; a null list stays null.
            this.Users = (message.Users == null ? null : new java.util.ArrayList<>(message.Users));
        }

    }

    public final TalkUserStatusReply$Builder RequestId(Integer value) {
        this.RequestId = value;
        return this;
    }

    public final TalkUserStatusReply$Builder Users(List<TalkUserStatus> value) {
        // The list goes through the inherited checkForNulls before it is kept, and this setter
        // makes no copy of its own.
        this.Users = checkForNulls(value);
        return this;
    }

    @Override
    public final TalkUserStatusReply build() {
        return new TalkUserStatusReply(this);
    }
}
