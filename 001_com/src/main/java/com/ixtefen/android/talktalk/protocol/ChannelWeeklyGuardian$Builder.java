/*
 * Gathers a channel id, a child id and one Guardian message. build checks that all three are set
 * and then creates a ChannelWeeklyGuardian.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelWeeklyGuardian$Builder extends Message.Builder<ChannelWeeklyGuardian> {

    public Integer channelid;
    public Integer childid;
    /**
     * The built message stores this same Guardian reference rather than a copy of it.
     */
    public Guardian guardian;

    public ChannelWeeklyGuardian$Builder() {
    }

    /**
     * A null message returns early, leaving channelid, childid and guardian null.
     */
    public ChannelWeeklyGuardian$Builder(ChannelWeeklyGuardian message) {
        super(message);
        if (message == null) return;
        this.channelid = message.channelid;
        this.childid = message.childid;
        this.guardian = message.guardian;
    }

    public final ChannelWeeklyGuardian$Builder channelid(Integer channelid) {
        this.channelid = channelid;
        return this;
    }

    public final ChannelWeeklyGuardian$Builder childid(Integer childid) {
        this.childid = childid;
        return this;
    }

    public final ChannelWeeklyGuardian$Builder guardian(Guardian guardian) {
        this.guardian = guardian;
        return this;
    }

    @Override
    public final ChannelWeeklyGuardian build() {
        checkRequiredFields();
        return new ChannelWeeklyGuardian(this);
    }
}
