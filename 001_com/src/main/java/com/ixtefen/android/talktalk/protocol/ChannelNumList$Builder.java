package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class ChannelNumList$Builder extends Message.Builder<ChannelNumList> {
    public List<ChannelNumInfo> Channel;

    public ChannelNumList$Builder() {
    }

    public ChannelNumList$Builder(ChannelNumList message) {
        super(message);
        if (message != null) {
            this.Channel = message.Channel == null ? null : new ArrayList<>(message.Channel);
        }
    }

    public final ChannelNumList$Builder Channel(List<ChannelNumInfo> Channel) {
        this.Channel = checkForNulls(Channel);
        return this;
    }

    @Override
    public final ChannelNumList build() {
        return new ChannelNumList(this);
    }
}
