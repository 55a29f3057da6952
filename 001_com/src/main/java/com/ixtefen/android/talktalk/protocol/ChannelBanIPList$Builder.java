package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class ChannelBanIPList$Builder extends Message.Builder<ChannelBanIPList> {
    public List<ChannelBanIPTab> BanIP;

    public ChannelBanIPList$Builder() {
    }

    public ChannelBanIPList$Builder(ChannelBanIPList message) {
        super(message);
        if (message != null) {
            this.BanIP = message.BanIP == null ? null : new ArrayList<>(message.BanIP);
        }
    }

    public final ChannelBanIPList$Builder BanIP(List<ChannelBanIPTab> BanIP) {
        this.BanIP = checkForNulls(BanIP);
        return this;
    }

    @Override
    public final ChannelBanIPList build() {
        return new ChannelBanIPList(this);
    }
}
