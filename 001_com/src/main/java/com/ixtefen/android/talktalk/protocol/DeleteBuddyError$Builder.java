/*
 * Sets the user id and the optional error type of a buddy-deletion failure and builds a
 * DeleteBuddyError. build() checks only UserId, because Error is optional. The copy constructor
 * takes both fields from an existing error, or none when given null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class DeleteBuddyError$Builder extends Message.Builder<DeleteBuddyError> {

    public Integer UserId;

    public DeleteBuddyError$DeleteBuddyErrorType Error;

    public DeleteBuddyError$Builder() {
    }

    public DeleteBuddyError$Builder(DeleteBuddyError error) {
        super(error);
        if (error != null) {
            this.UserId = error.UserId;
            this.Error = error.Error;
        }
    }

    public final DeleteBuddyError$Builder UserId(Integer num) {
        this.UserId = num;
        return this;
    }

    public final DeleteBuddyError$Builder Error(DeleteBuddyError$DeleteBuddyErrorType type) {
        this.Error = type;
        return this;
    }

    @Override
    public final DeleteBuddyError build() {
        checkRequiredFields();
        return new DeleteBuddyError(this);
    }
}
