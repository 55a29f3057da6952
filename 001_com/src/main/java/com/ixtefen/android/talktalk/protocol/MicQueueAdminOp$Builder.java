/*
 * Gathers a sub-channel id, an optional add-or-delete flag and a list of user ids, then builds the
 * immutable MicQueueAdminOp. Values are set through chained setters or copied from an existing
 * message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class MicQueueAdminOp$Builder extends Message.Builder<MicQueueAdminOp> {

    public Integer SubChannelId;
    public Boolean AddOrDelete;
    public List<Integer> UserId;

    public MicQueueAdminOp$Builder() {
    }

    public MicQueueAdminOp$Builder(com.ixtefen.android.talktalk.protocol.MicQueueAdminOp message) {
        super(message);
        if (message == null) return;
        this.SubChannelId = message.SubChannelId;
        this.AddOrDelete = message.AddOrDelete;
        // Copying into a new ArrayList gives the builder its own list, which it can change without
        // touching the source message; a null list stays null.
        this.UserId = (message.UserId == null ? null : new java.util.ArrayList<>(message.UserId));
    }

    public MicQueueAdminOp$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public MicQueueAdminOp$Builder AddOrDelete(Boolean AddOrDelete) {
        this.AddOrDelete = AddOrDelete;
        return this;
    }

    public MicQueueAdminOp$Builder UserId(List<Integer> UserId) {
        // checkForNulls rejects a list that holds a null element here, before build.
        this.UserId = checkForNulls(UserId);
        return this;
    }

    @Override
    public com.ixtefen.android.talktalk.protocol.MicQueueAdminOp build() {
        // Only SubChannelId is REQUIRED; AddOrDelete may stay null, and a null or empty UserId
        // list passes.
        checkRequiredFields();
        return new com.ixtefen.android.talktalk.protocol.MicQueueAdminOp(this);
    }
}
