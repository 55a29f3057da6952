/*
 * Collects Mac, UserId, ExpiryDate, AdminId and UserName for one BannedMacList$BannedMac through
 * chaining setters. It can start from an existing entry so single fields can be changed before
 * rebuilding.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class BannedMacList$BannedMac$Builder extends Message.Builder<BannedMacList$BannedMac> {
    /**
     * These public fields can be set directly as well as through the setters, and build() reads
     * them as they stand.
     */
    public String Mac;
    public Integer UserId;
    public Integer ExpiryDate;
    public Integer AdminId;
    public String UserName;

    public BannedMacList$BannedMac$Builder() {
    }

    public BannedMacList$BannedMac$Builder(BannedMacList$BannedMac message) {
        super(message);
        // A null message returns right after super(message), leaving all five fields null.
        if (message == null) {
            return;
        }
        this.Mac = message.Mac;
        this.UserId = message.UserId;
        this.ExpiryDate = message.ExpiryDate;
        this.AdminId = message.AdminId;
        this.UserName = message.UserName;
    }

    public final BannedMacList$BannedMac$Builder Mac(String Mac) {
        this.Mac = Mac;
        return this;
    }

    public final BannedMacList$BannedMac$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final BannedMacList$BannedMac$Builder ExpiryDate(Integer ExpiryDate) {
        this.ExpiryDate = ExpiryDate;
        return this;
    }

    public final BannedMacList$BannedMac$Builder AdminId(Integer AdminId) {
        this.AdminId = AdminId;
        return this;
    }

    public final BannedMacList$BannedMac$Builder UserName(String UserName) {
        this.UserName = UserName;
        return this;
    }

    @Override
    public final BannedMacList$BannedMac build() {
        // Mac, UserId, ExpiryDate and AdminId are REQUIRED and must be set for this check to pass,
        // while UserName may stay null.
        checkRequiredFields();
        return new BannedMacList$BannedMac(this);
    }
}
