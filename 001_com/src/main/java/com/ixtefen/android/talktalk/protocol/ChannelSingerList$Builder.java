package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class ChannelSingerList$Builder extends Message.Builder<ChannelSingerList> {
    public List<ChannelSingerTab> Singers;

    public ChannelSingerList$Builder() {
    }

    public ChannelSingerList$Builder(ChannelSingerList message) {
        super(message);
        if (message != null) {
            this.Singers = message.Singers == null ? null : new ArrayList<>(message.Singers);
        }
    }

    public final ChannelSingerList$Builder Singers(List<ChannelSingerTab> Singers) {
        this.Singers = checkForNulls(Singers);
        return this;
    }

    @Override
    public final ChannelSingerList build() {
        return new ChannelSingerList(this);
    }
}
