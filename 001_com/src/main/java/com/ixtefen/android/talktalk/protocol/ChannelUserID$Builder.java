/*
 * Collects the fields of a ChannelUserID one at a time through chained setters, each returning
 * this, and turns them into an immutable message with build(). A builder can start empty or be
 * seeded from an existing message to make a modified copy.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelUserID$Builder extends Message.Builder<ChannelUserID> {
    public Integer channelid;
    public Plus im;
    public Integer roomid;
    public Integer since;
    public Integer uid;

    public ChannelUserID$Builder() {
    }

    /**
     * A null source leaves every field null, the same as the empty constructor.
     */
    public ChannelUserID$Builder(ChannelUserID channelUserID) {
        super(channelUserID);
        if (channelUserID != null) {
            this.roomid = channelUserID.roomid;
            this.channelid = channelUserID.channelid;
            this.uid = channelUserID.uid;
            this.im = channelUserID.im;
            this.since = channelUserID.since;
        }
    }

    public final ChannelUserID$Builder roomid(Integer num) {
        this.roomid = num;
        return this;
    }

    public final ChannelUserID$Builder channelid(Integer num) {
        this.channelid = num;
        return this;
    }

    public final ChannelUserID$Builder uid(Integer num) {
        this.uid = num;
        return this;
    }

    public final ChannelUserID$Builder im(Plus plus) {
        this.im = plus;
        return this;
    }

    public final ChannelUserID$Builder since(Integer num) {
        this.since = num;
        return this;
    }

    @Override
    public final ChannelUserID build() {
        // Runs before construction, so a builder missing roomid, channelid or uid fails here
        // instead of producing a message without them.
        checkRequiredFields();
        return new ChannelUserID(this);
    }
}
