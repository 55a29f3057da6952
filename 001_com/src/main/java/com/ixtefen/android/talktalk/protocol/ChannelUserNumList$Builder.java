package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class ChannelUserNumList$Builder extends Message.Builder<ChannelUserNumList> {
    public List<ChannelUserNum> ChannelNum;

    public ChannelUserNumList$Builder() {
    }

    public ChannelUserNumList$Builder(ChannelUserNumList message) {
        super(message);
        if (message != null) {
            this.ChannelNum = message.ChannelNum == null ? null : new ArrayList<>(message.ChannelNum);
        }
    }

    public final ChannelUserNumList$Builder ChannelNum(List<ChannelUserNum> ChannelNum) {
        this.ChannelNum = checkForNulls(ChannelNum);
        return this;
    }

    @Override
    public final ChannelUserNumList build() {
        return new ChannelUserNumList(this);
    }
}
