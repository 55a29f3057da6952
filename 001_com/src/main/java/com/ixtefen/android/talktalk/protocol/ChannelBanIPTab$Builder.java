/*
 * Mutable builder for one ChannelBanIPTab entry. It has four chaining setters, a copy constructor
 * that takes each field from an existing entry (or nothing for null), and build().
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelBanIPTab$Builder extends Message.Builder<ChannelBanIPTab> {

    public Integer IP;
    public Integer Expired;
    public Integer AdminId;
    public String Reason;

    public ChannelBanIPTab$Builder() {
    }

    /**
     * Fields are copied by reference; all four field types are immutable.
     */
    public ChannelBanIPTab$Builder(ChannelBanIPTab message) {
        super(message);
        if (message == null) {
            return;
        }
        this.IP = message.IP;
        this.Expired = message.Expired;
        this.AdminId = message.AdminId;
        this.Reason = message.Reason;
    }

    public final ChannelBanIPTab$Builder IP(Integer IP) {
        this.IP = IP;
        return this;
    }

    public final ChannelBanIPTab$Builder Expired(Integer Expired) {
        this.Expired = Expired;
        return this;
    }

    public final ChannelBanIPTab$Builder AdminId(Integer AdminId) {
        this.AdminId = AdminId;
        return this;
    }

    public final ChannelBanIPTab$Builder Reason(String Reason) {
        this.Reason = Reason;
        return this;
    }

    @Override
    public final ChannelBanIPTab build() {
        // All four fields are REQUIRED in ChannelBanIPTab, so this throws if any setter was
        // skipped or given null.
        checkRequiredFields();
        return new ChannelBanIPTab(this);
    }
}
