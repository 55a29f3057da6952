/*
 * Builds a ChannelSimpleInfoList from a channel list and an Option value; build() runs no
 * required-field check since neither field is required. The copy constructor takes its own
 * ArrayList of the source's channels, so editing the builder's list leaves the message untouched.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ChannelSimpleInfoList$Builder extends Message.Builder<ChannelSimpleInfoList>
{

    public List<ChannelSimpleInfo> Channels;
    public Integer Option;

    public final ChannelSimpleInfoList$Builder Channels(List<ChannelSimpleInfo> list)
    {
        // Wire's checkForNulls rejects a list holding null elements before it is stored.
        Channels = checkForNulls(list);
        return this;
    }

    public final ChannelSimpleInfoList$Builder Option(Integer integer)
    {
        Option = integer;
        return this;
    }

    @Override
    public final ChannelSimpleInfoList build()
    {
        return new ChannelSimpleInfoList(this);
    }

    public ChannelSimpleInfoList$Builder()
    {
    }

    public ChannelSimpleInfoList$Builder(ChannelSimpleInfoList channelSimpleInfoList)
    {
        super(channelSimpleInfoList);
        if (channelSimpleInfoList != null)
        {
            Channels = (channelSimpleInfoList.Channels == null ? null : new java.util.ArrayList<>(channelSimpleInfoList.Channels));
            Option = channelSimpleInfoList.Option;
        }
    }
}
