/*
 * Mutable builder for UnKickUserResult that holds the user id and sub-channel id until build()
 * turns them into the immutable message. The setters return the builder for chaining.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UnKickUserResult$Builder extends Message.Builder<UnKickUserResult> {

    public Integer UserId;
    public Integer SubChannelId;

    public UnKickUserResult$Builder() {
    }

    public UnKickUserResult$Builder(UnKickUserResult result) {
        super(result);
        if(result != null) {
            this.UserId = result.UserId;
            this.SubChannelId = result.SubChannelId;
        }
    }

    public final UnKickUserResult$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final UnKickUserResult$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    @Override  // com.squareup.wire.Message.Builder
    public final UnKickUserResult build() {
        // Fails if either required id is still null, so a result made here always has both ids
        // set.
        this.checkRequiredFields();
        return new UnKickUserResult(this);
    }
}
