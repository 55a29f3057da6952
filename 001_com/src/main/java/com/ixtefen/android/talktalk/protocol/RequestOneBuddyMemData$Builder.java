/*
 * Collects an optional string Tag and a required UserId for a RequestOneBuddyMemData, through
 * chaining setters or by copying an existing message; build refuses to proceed while UserId is
 * null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestOneBuddyMemData$Builder extends Message.Builder<RequestOneBuddyMemData> {

    public String  Tag;

    public Integer UserId;

    public RequestOneBuddyMemData$Builder() {}

    public RequestOneBuddyMemData$Builder(RequestOneBuddyMemData message) {
        super(message);
        if (message == null) {
            return;
        }
        this.Tag = message.Tag;
        this.UserId = message.UserId;
    }

    /*
     * optional string Tag = 1;
     */
    public final RequestOneBuddyMemData$Builder Tag(String Tag) {
        this.Tag = Tag;
        return this;
    }

    /*
     * required int32 UserId = 2;
     */
    public final RequestOneBuddyMemData$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    @Override
    public final RequestOneBuddyMemData build() {
        // Runs the required-field check first, so only a missing UserId can stop the build; an
        // unset Tag stays null.
        checkRequiredFields();
        return new RequestOneBuddyMemData(this);
    }
}
