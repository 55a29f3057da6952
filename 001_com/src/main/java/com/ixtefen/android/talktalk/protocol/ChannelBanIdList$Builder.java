package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class ChannelBanIdList$Builder extends Message.Builder<ChannelBanIdList> {
    public List<ChannelBanIdTab> BanId;

    public ChannelBanIdList$Builder() {
    }

    public ChannelBanIdList$Builder(ChannelBanIdList message) {
        super(message);
        if (message != null) {
            this.BanId = message.BanId == null ? null : new ArrayList<>(message.BanId);
        }
    }

    public final ChannelBanIdList$Builder BanId(List<ChannelBanIdTab> BanId) {
        this.BanId = checkForNulls(BanId);
        return this;
    }

    @Override
    public final ChannelBanIdList build() {
        return new ChannelBanIdList(this);
    }
}
