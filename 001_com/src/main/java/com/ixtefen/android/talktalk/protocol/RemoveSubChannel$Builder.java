package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RemoveSubChannel$Builder extends Message.Builder<RemoveSubChannel> {
    public Integer SubChannelId;

    public RemoveSubChannel$Builder() {
    }

    public RemoveSubChannel$Builder(RemoveSubChannel message) {
        super(message);
        if (message != null) {
            this.SubChannelId = message.SubChannelId;
        }
    }

    public final RemoveSubChannel$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    @Override
    public final RemoveSubChannel build() {
        checkRequiredFields();
        return new RemoveSubChannel(this);
    }
}
