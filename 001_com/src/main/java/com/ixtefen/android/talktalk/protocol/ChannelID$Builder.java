/*
 * Mutable builder for ChannelID. Chained setters fill roomid, channelid and since, and the copy
 * constructor seeds them from an existing message, leaving them null for a null one. build()
 * checks the required fields before creating the message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelID$Builder extends Message.Builder<ChannelID>
{

    public Integer roomid;
    public Integer channelid;
    public Integer since;

    @Override
    public final ChannelID build()
    {
        // roomid and channelid are both required, so build() stops here if either one is null.
        checkRequiredFields();
        return new ChannelID(this);
    }

    public ChannelID$Builder()
    {
    }

    public ChannelID$Builder(ChannelID channelid)
    {
        super(channelid);
        if(channelid != null)
        {
            roomid = channelid.roomid;
            this.channelid = channelid.channelid;
            since = channelid.since;
        }
    }

    public final ChannelID$Builder roomid(Integer roomid)
    {
        this.roomid = roomid;
        return this;
    }

    public final ChannelID$Builder channelid(Integer channelid)
    {
        this.channelid = channelid;
        return this;
    }

    public final ChannelID$Builder since(Integer since)
    {
        this.since = since;
        return this;
    }
}
