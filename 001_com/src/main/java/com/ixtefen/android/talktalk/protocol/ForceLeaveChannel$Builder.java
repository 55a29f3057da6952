/*
 * Assembles a ForceLeaveChannel from chained setters and produces it in build(). BanType and
 * UserId are required by the message, so build() throws through Wire's checkRequiredFields when
 * either is still null, while Reason and AdminId may be left unset. The copy constructor starts
 * from an existing message's values and unknown fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ForceLeaveChannel$Builder extends Message.Builder<ForceLeaveChannel> {

    public Integer BanType;
    public Integer UserId;
    public String Reason;
    public Integer AdminId;


    public ForceLeaveChannel$Builder() {
    }

    public ForceLeaveChannel$Builder(ForceLeaveChannel message) {
        super(message);
        if (message != null) {
            this.BanType = message.BanType;
            this.UserId = message.UserId;
            this.Reason = message.Reason;
            this.AdminId = message.AdminId;
        }

    }

    public final ForceLeaveChannel$Builder BanType(Integer BanType) {
        this.BanType = BanType;
        return this;
    }

    public final ForceLeaveChannel$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final ForceLeaveChannel$Builder Reason(String Reason) {
        this.Reason = Reason;
        return this;
    }

    public final ForceLeaveChannel$Builder AdminId(Integer AdminId) {
        this.AdminId = AdminId;
        return this;
    }

    public final ForceLeaveChannel build() {
        this.checkRequiredFields();
        return new ForceLeaveChannel(this);
    }
}
