package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class ChannelBanMacList$Builder extends Message.Builder<ChannelBanMacList> {
    public List<ChannelBanMacTab> BanMac;

    public ChannelBanMacList$Builder() {
    }

    public ChannelBanMacList$Builder(ChannelBanMacList message) {
        super(message);
        if (message != null) {
            this.BanMac = message.BanMac == null ? null : new ArrayList<>(message.BanMac);
        }
    }

    public final ChannelBanMacList$Builder BanMac(List<ChannelBanMacTab> BanMac) {
        this.BanMac = checkForNulls(BanMac);
        return this;
    }

    @Override
    public final ChannelBanMacList build() {
        return new ChannelBanMacList(this);
    }
}
