package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class BannedIPList$Builder extends Message.Builder<BannedIPList> {
    public List<BannedIPList$BannedIP> BannedIPs;

    public BannedIPList$Builder() {
    }

    public BannedIPList$Builder(BannedIPList message) {
        super(message);
        if (message != null) {
            this.BannedIPs = message.BannedIPs == null ? null : new ArrayList<>(message.BannedIPs);
        }
    }

    public final BannedIPList$Builder BannedIPs(List<BannedIPList$BannedIP> BannedIPs) {
        this.BannedIPs = checkForNulls(BannedIPs);
        return this;
    }

    @Override
    public final BannedIPList build() {
        return new BannedIPList(this);
    }
}
