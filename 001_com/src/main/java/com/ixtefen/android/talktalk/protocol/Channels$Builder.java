package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class Channels$Builder extends Message.Builder<Channels> {
    public List<Channel> channel;

    public Channels$Builder() {
    }

    public Channels$Builder(Channels message) {
        super(message);
        if (message != null) {
            this.channel = message.channel == null ? null : new ArrayList<>(message.channel);
        }
    }

    public final Channels$Builder channel(List<Channel> channel) {
        this.channel = checkForNulls(channel);
        return this;
    }

    @Override
    public final Channels build() {
        return new Channels(this);
    }
}
