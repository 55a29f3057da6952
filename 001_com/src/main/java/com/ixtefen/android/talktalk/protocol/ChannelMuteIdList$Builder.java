package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class ChannelMuteIdList$Builder extends Message.Builder<ChannelMuteIdList> {
    public List<ChannelMuteIdTab> MuteId;

    public ChannelMuteIdList$Builder() {
    }

    public ChannelMuteIdList$Builder(ChannelMuteIdList message) {
        super(message);
        if (message != null) {
            this.MuteId = message.MuteId == null ? null : new ArrayList<>(message.MuteId);
        }
    }

    public final ChannelMuteIdList$Builder MuteId(List<ChannelMuteIdTab> MuteId) {
        this.MuteId = checkForNulls(MuteId);
        return this;
    }

    @Override
    public final ChannelMuteIdList build() {
        return new ChannelMuteIdList(this);
    }
}
