/*
 * Builder for ChannelChildAdminTab holding UserId, AdminType and JoinDate. Setters chain by
 * returning this, and build() validates the fields before handing the builder to the message
 * constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelChildAdminTab$Builder extends Message.Builder<ChannelChildAdminTab> {
    public Integer AdminType;
    public Integer JoinDate;
    public Integer UserId;

    public ChannelChildAdminTab$Builder() {
    }

    /**
     * Copies all three fields and, via super(message), any unknown fields; a null message leaves
     * the fields null.
     */
    public ChannelChildAdminTab$Builder(ChannelChildAdminTab message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.AdminType = message.AdminType;
            this.JoinDate = message.JoinDate;
        }
    }

    public final ChannelChildAdminTab$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final ChannelChildAdminTab$Builder AdminType(Integer AdminType) {
        this.AdminType = AdminType;
        return this;
    }

    public final ChannelChildAdminTab$Builder JoinDate(Integer JoinDate) {
        this.JoinDate = JoinDate;
        return this;
    }

    @Override
    public final ChannelChildAdminTab build() {
        // All three fields are REQUIRED, so leaving any one of them null makes the build fail.
        checkRequiredFields();
        return new ChannelChildAdminTab(this);
    }
}
