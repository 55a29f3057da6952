/*
 * Chained-setter builder for ChannelUserNum whose build() refuses to create the message until both
 * ChannelId and Num are set.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelUserNum$Builder extends Message.Builder<ChannelUserNum> {
    public Integer ChannelId;
    public Integer Num;

    public ChannelUserNum$Builder() {
    }

    /**
     * A null source leaves both fields null, as the empty constructor does.
     */
    public ChannelUserNum$Builder(ChannelUserNum channelUserNum) {
        super(channelUserNum);
        if (channelUserNum != null) {
            this.ChannelId = channelUserNum.ChannelId;
            this.Num = channelUserNum.Num;
        }
    }

    public final ChannelUserNum$Builder ChannelId(Integer num) {
        this.ChannelId = num;
        return this;
    }

    public final ChannelUserNum$Builder Num(Integer num) {
        this.Num = num;
        return this;
    }

    @Override
    public final ChannelUserNum build() {
        checkRequiredFields();
        return new ChannelUserNum(this);
    }
}
