package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelServerListVersion$Builder extends Message.Builder<ChannelServerListVersion> {
    public Integer Version;

    public ChannelServerListVersion$Builder() {
    }

    public ChannelServerListVersion$Builder(ChannelServerListVersion message) {
        super(message);
        if (message != null) {
            this.Version = message.Version;
        }
    }

    public final ChannelServerListVersion$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    @Override
    public final ChannelServerListVersion build() {
        checkRequiredFields();
        return new ChannelServerListVersion(this);
    }
}
