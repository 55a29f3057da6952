/*
 * Builds one BannedIPList$BannedIP entry from IP, ExpiryDate and AdminId, each set through a
 * chaining setter. The copy constructor starts from an existing entry.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class BannedIPList$BannedIP$Builder extends Message.Builder<BannedIPList$BannedIP> {
    public Integer IP;
    public Integer ExpiryDate;
    public Integer AdminId;

    public BannedIPList$BannedIP$Builder() {
    }

    public BannedIPList$BannedIP$Builder(BannedIPList$BannedIP message) {
        super(message);
        // Returns early on a null message, so none of the three fields is read from it.
        if (message == null) {
            return;
        }
        this.IP = message.IP;
        this.ExpiryDate = message.ExpiryDate;
        this.AdminId = message.AdminId;
    }

    public final BannedIPList$BannedIP$Builder IP(Integer IP) {
        this.IP = IP;
        return this;
    }

    public final BannedIPList$BannedIP$Builder ExpiryDate(Integer ExpiryDate) {
        this.ExpiryDate = ExpiryDate;
        return this;
    }

    public final BannedIPList$BannedIP$Builder AdminId(Integer AdminId) {
        this.AdminId = AdminId;
        return this;
    }

    @Override
    public final BannedIPList$BannedIP build() {
        // All three fields are REQUIRED, so the check before construction needs each one set.
        checkRequiredFields();
        return new BannedIPList$BannedIP(this);
    }
}
