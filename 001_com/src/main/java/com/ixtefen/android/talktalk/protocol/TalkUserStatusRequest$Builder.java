/*
 * Gathers a request id and the unsigned user ids to ask about until build() passes this builder,
 * unchecked, to the TalkUserStatusRequest constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class TalkUserStatusRequest$Builder extends Message.Builder<TalkUserStatusRequest> {

    public Integer RequestId;
    public List<Integer> UserId;

    public TalkUserStatusRequest$Builder() {
    }

    public TalkUserStatusRequest$Builder(TalkUserStatusRequest message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            // Copying into a new ArrayList keeps edits to the builder away from the source
            // message's list; a null list stays null.
            this.UserId = (message.UserId == null ? null : new java.util.ArrayList<>(message.UserId));
        }

    }

    public final TalkUserStatusRequest$Builder RequestId(Integer value) {
        this.RequestId = value;
        return this;
    }

    public final TalkUserStatusRequest$Builder UserId(List<Integer> value) {
        // Passes the list through the inherited checkForNulls and makes no copy of its own.
        this.UserId = checkForNulls(value);
        return this;
    }

    @Override
    public final TalkUserStatusRequest build() {
        return new TalkUserStatusRequest(this);
    }
}
