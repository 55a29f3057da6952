/*
 * Collects the five fields of a ChannelBanIdTab through chainable setters, each of which stores
 * its argument and returns the same builder. build() validates the fields, then passes the builder
 * to the message constructor, which reads these public fields directly.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelBanIdTab$Builder extends Message.Builder<ChannelBanIdTab> {
    public Integer AdminId;
    public Integer Expired;
    public String Reason;
    public Integer UserId;
    public String UserName;

    public ChannelBanIdTab$Builder() {
    }

    /**
     * Seeds a builder from an existing message so a caller can change a few fields and rebuild it;
     * a null message leaves every field null.
     */
    public ChannelBanIdTab$Builder(ChannelBanIdTab message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.Expired = message.Expired;
            this.AdminId = message.AdminId;
            this.Reason = message.Reason;
            this.UserName = message.UserName;
        }
    }

    public final ChannelBanIdTab$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final ChannelBanIdTab$Builder Expired(Integer Expired) {
        this.Expired = Expired;
        return this;
    }

    public final ChannelBanIdTab$Builder AdminId(Integer AdminId) {
        this.AdminId = AdminId;
        return this;
    }

    public final ChannelBanIdTab$Builder Reason(String Reason) {
        this.Reason = Reason;
        return this;
    }

    public final ChannelBanIdTab$Builder UserName(String UserName) {
        this.UserName = UserName;
        return this;
    }

    @Override
    public final ChannelBanIdTab build() {
        // Runs before construction, so a builder still missing a REQUIRED-labelled field (UserId,
        // Expired, AdminId or Reason) is rejected instead of yielding a message.
        checkRequiredFields();
        return new ChannelBanIdTab(this);
    }
}
