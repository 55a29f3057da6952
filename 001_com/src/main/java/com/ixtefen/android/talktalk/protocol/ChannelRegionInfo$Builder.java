/*
 * Collects the four fields of a ChannelRegionInfo through chained setters, each returning the
 * builder, and turns them into a message in build(). The copy constructor seeds the builder from
 * an existing message so a caller can change one field and rebuild.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelRegionInfo$Builder extends Message.Builder<ChannelRegionInfo>
{

    public Integer ChannelId;
    public Integer ServerId;
    public String Region;
    public Integer Updated;

    public final ChannelRegionInfo$Builder ChannelId(Integer integer)
    {
        ChannelId = integer;
        return this;
    }

    public final ChannelRegionInfo$Builder ServerId(Integer integer)
    {
        ServerId = integer;
        return this;
    }

    public final ChannelRegionInfo$Builder Region(String s)
    {
        Region = s;
        return this;
    }

    public final ChannelRegionInfo$Builder Updated(Integer integer)
    {
        Updated = integer;
        return this;
    }

    @Override
    public final ChannelRegionInfo build()
    {
        // Throws while ChannelId, ServerId or Region, the fields marked required in
        // ChannelRegionInfo, is still null; Updated may stay null.
        checkRequiredFields();
        return new ChannelRegionInfo(this);
    }

    public ChannelRegionInfo$Builder()
    {
    }

    public ChannelRegionInfo$Builder(ChannelRegionInfo channelRegionInfo)
    {
        super(channelRegionInfo);
        if (channelRegionInfo != null)
        {
            ChannelId = channelRegionInfo.ChannelId;
            ServerId = channelRegionInfo.ServerId;
            Region = channelRegionInfo.Region;
            Updated = channelRegionInfo.Updated;
        }
    }
}
