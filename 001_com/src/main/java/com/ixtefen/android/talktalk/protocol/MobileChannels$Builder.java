package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class MobileChannels$Builder extends Message.Builder<MobileChannels> {
    public List<MobileChannel> channels;

    public MobileChannels$Builder() {
    }

    public MobileChannels$Builder(MobileChannels message) {
        super(message);
        if (message != null) {
            this.channels = message.channels == null ? null : new ArrayList<>(message.channels);
        }
    }

    public final MobileChannels$Builder channels(List<MobileChannel> channels) {
        this.channels = checkForNulls(channels);
        return this;
    }

    @Override
    public final MobileChannels build() {
        return new MobileChannels(this);
    }
}
