/*
 * Mutable builder for AdminListRequest. Callers set ChannelId, which build() requires, and
 * optionally SubChannelId; build() then checks the required field and constructs the message from
 * the builder.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class AdminListRequest$Builder extends Message.Builder<AdminListRequest> {

    public Integer ChannelId;
    public Integer SubChannelId;

    public AdminListRequest$Builder() {
    }

    public AdminListRequest$Builder(AdminListRequest message) {
        super(message);
        // With a null message both fields stay null, so build() fails until ChannelId is set.
        if (message == null) return;
        this.ChannelId = message.ChannelId;
        this.SubChannelId = message.SubChannelId;
    }

    public final AdminListRequest$Builder ChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
        return this;
    }

    public final AdminListRequest$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    @Override
    public final AdminListRequest build() {
        checkRequiredFields();
        return new AdminListRequest(this);
    }
}
