/*
 * Accumulates a sub-channel id, a user id and a move action, then builds the immutable
 * MicQueueAdminMoveUser. Each setter returns the builder so calls can be chained, and a builder
 * copied from an existing message starts with that message's values.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MicQueueAdminMoveUser$Builder extends Message.Builder<MicQueueAdminMoveUser> {

    public Integer SubChannelId;
    public Integer UserId;
    public UserQueueMoveAction Action;

    public MicQueueAdminMoveUser$Builder() {
    }

    public MicQueueAdminMoveUser$Builder(com.ixtefen.android.talktalk.protocol.MicQueueAdminMoveUser message) {
        super(message);
        if (message == null) return;
        this.SubChannelId = message.SubChannelId;
        this.UserId = message.UserId;
        this.Action = message.Action;
    }

    public MicQueueAdminMoveUser$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public MicQueueAdminMoveUser$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public MicQueueAdminMoveUser$Builder Action(UserQueueMoveAction Action) {
        this.Action = Action;
        return this;
    }

    @Override
    public com.ixtefen.android.talktalk.protocol.MicQueueAdminMoveUser build() {
        // All three fields are REQUIRED, so this throws if any of them is still null; no default
        // action is filled in.
        checkRequiredFields();
        return new com.ixtefen.android.talktalk.protocol.MicQueueAdminMoveUser(this);
    }
}
