/*
 * Mutable builder for AddBuddyResult: callers set UserId and Action through the chained setters,
 * then build() runs the required-field check and hands the builder to the message constructor,
 * which reads both fields from it.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class AddBuddyResult$Builder extends Message.Builder<AddBuddyResult> {

    public Integer UserId;
    public Integer Action;

    public AddBuddyResult$Builder() {
    }

    public AddBuddyResult$Builder(AddBuddyResult message) {
        super(message);
        // A null message leaves both fields null, so both must be set before build().
        if (message == null) return;
        this.UserId = message.UserId;
        this.Action = message.Action;
    }

    public final AddBuddyResult$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final AddBuddyResult$Builder Action(Integer Action) {
        this.Action = Action;
        return this;
    }

    @Override
    public final AddBuddyResult build() {
        checkRequiredFields();
        return new AddBuddyResult(this);
    }
}
