/*
 * Mutable builder for ChannelBanMacTab, with one public field and one chainable setter per message
 * field. build() checks the required fields, then passes this builder to the message constructor,
 * which copies all six values.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelBanMacTab$Builder extends Message.Builder<ChannelBanMacTab> {
    public Integer AdminId;
    public Integer Expired;
    public String Mac;
    public Integer UserId;
    public String UserName;
    public String Reason;

    public ChannelBanMacTab$Builder() {
    }

    /**
     * Copies every field of an existing message, and super(message) copies its unknown fields, so
     * an edited rebuild keeps tags this class does not declare; a null message leaves the builder
     * empty.
     */
    public ChannelBanMacTab$Builder(ChannelBanMacTab message) {
        super(message);
        if (message != null) {
            this.Mac = message.Mac;
            this.Expired = message.Expired;
            this.AdminId = message.AdminId;
            this.Reason = message.Reason;
            this.UserId = message.UserId;
            this.UserName = message.UserName;
        }
    }

    public final ChannelBanMacTab$Builder Mac(String Mac) {
        this.Mac = Mac;
        return this;
    }

    public final ChannelBanMacTab$Builder Expired(Integer Expired) {
        this.Expired = Expired;
        return this;
    }

    public final ChannelBanMacTab$Builder AdminId(Integer AdminId) {
        this.AdminId = AdminId;
        return this;
    }

    public final ChannelBanMacTab$Builder Reason(String Reason) {
        this.Reason = Reason;
        return this;
    }

    public final ChannelBanMacTab$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final ChannelBanMacTab$Builder UserName(String UserName) {
        this.UserName = UserName;
        return this;
    }

    @Override
    public final ChannelBanMacTab build() {
        // Rejects the build while any of Mac, Expired, AdminId, Reason or UserId is null, since
        // those are the REQUIRED-labelled fields; UserName may stay unset.
        checkRequiredFields();
        return new ChannelBanMacTab(this);
    }
}
