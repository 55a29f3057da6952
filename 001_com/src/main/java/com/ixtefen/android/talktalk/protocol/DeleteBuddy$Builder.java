/*
 * Collects user ids for a DeleteBuddy message; building from an existing message copies its list,
 * so later edits to the builder's list leave that message's list untouched.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class DeleteBuddy$Builder extends Message.Builder<DeleteBuddy> {
    public List<Integer> UserId;

    public DeleteBuddy$Builder() {
    }

    public DeleteBuddy$Builder(DeleteBuddy message) {
        super(message);
        if (message != null) {
            // A null list on the source message stays null here rather than becoming an empty
            // list.
            this.UserId = message.UserId == null ? null : new ArrayList<>(message.UserId);
        }
    }

    public final DeleteBuddy$Builder UserId(List<Integer> UserId) {
        this.UserId = checkForNulls(UserId);
        return this;
    }

    @Override
    public final DeleteBuddy build() {
        return new DeleteBuddy(this);
    }
}
