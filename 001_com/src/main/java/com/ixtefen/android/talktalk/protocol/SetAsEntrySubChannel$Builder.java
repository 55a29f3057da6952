package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SetAsEntrySubChannel$Builder extends Message.Builder<SetAsEntrySubChannel> {
    public Integer SubChannelId;

    public SetAsEntrySubChannel$Builder() {
    }

    public SetAsEntrySubChannel$Builder(SetAsEntrySubChannel message) {
        super(message);
        if (message != null) {
            this.SubChannelId = message.SubChannelId;
        }
    }

    public final SetAsEntrySubChannel$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    @Override
    public final SetAsEntrySubChannel build() {
        checkRequiredFields();
        return new SetAsEntrySubChannel(this);
    }
}
