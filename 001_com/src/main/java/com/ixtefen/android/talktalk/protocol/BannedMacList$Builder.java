package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class BannedMacList$Builder extends Message.Builder<BannedMacList> {
    public List<BannedMacList$BannedMac> BannedMacs;

    public BannedMacList$Builder() {
    }

    public BannedMacList$Builder(BannedMacList message) {
        super(message);
        if (message != null) {
            this.BannedMacs = message.BannedMacs == null ? null : new ArrayList<>(message.BannedMacs);
        }
    }

    public final BannedMacList$Builder BannedMacs(List<BannedMacList$BannedMac> BannedMacs) {
        this.BannedMacs = checkForNulls(BannedMacs);
        return this;
    }

    @Override
    public final BannedMacList build() {
        return new BannedMacList(this);
    }
}
