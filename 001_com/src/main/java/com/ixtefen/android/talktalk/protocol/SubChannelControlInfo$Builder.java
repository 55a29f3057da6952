/*
 * Builder for SubChannelControlInfo holding two ChannelTextControlInfo values, one for members and
 * one for guests. Each setter stores its argument and returns the builder so calls chain.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SubChannelControlInfo$Builder extends Message.Builder<SubChannelControlInfo> {
    public ChannelTextControlInfo MemberControl;
    public ChannelTextControlInfo GuestControl;

    public SubChannelControlInfo$Builder() {
    }

    /**
     * Starts from an existing message's two control settings, or from nulls if the message is
     * null.
     */
    public SubChannelControlInfo$Builder(SubChannelControlInfo message) {
        super(message);
        if (message != null) {
            this.MemberControl = message.MemberControl;
            this.GuestControl = message.GuestControl;
        }
    }

    public final SubChannelControlInfo$Builder MemberControl(ChannelTextControlInfo memberControl) {
        this.MemberControl = memberControl;
        return this;
    }

    public final SubChannelControlInfo$Builder GuestControl(ChannelTextControlInfo guestControl) {
        this.GuestControl = guestControl;
        return this;
    }

    @Override
    public final SubChannelControlInfo build() {
        // Neither field is REQUIRED, so build() constructs the message directly without calling
        // checkRequiredFields.
        return new SubChannelControlInfo(this);
    }
}
