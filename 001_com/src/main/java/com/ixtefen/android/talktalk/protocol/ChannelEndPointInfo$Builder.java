/*
 * Mutable builder that gathers the eight fields of a ChannelEndPointInfo and passes itself to the
 * message's builder constructor in build(). Each setter assigns one field and returns the builder,
 * so calls can be chained. The copy constructor fills every field from an existing message, so a
 * caller can change a few values and build a new message. build() does not clear the fields, so
 * the same builder can produce further messages.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ChannelEndPointInfo$Builder extends Message.Builder<ChannelEndPointInfo>
{

    public List<ChannelEndPointInfo$SubChannelInfo> SubChannels;
    public Integer TcpPort;
    public Integer UdpPort;
    public Integer VideoUdpPort;
    public Integer ChannelId;
    public String TcpIP;
    public String UdpIP;
    public String VideoUdpIP;

    @Override
    public final ChannelEndPointInfo build()
    {
        // Checks the fields marked required on ChannelEndPointInfo, which here is only ChannelId,
        // so a builder whose ChannelId is still null is rejected before any message is made.
        checkRequiredFields();
        return new ChannelEndPointInfo(this);
    }

    public ChannelEndPointInfo$Builder()
    {
    }

    public ChannelEndPointInfo$Builder(ChannelEndPointInfo channelEndPointInfo)
    {
        super(channelEndPointInfo);
        // A null source is accepted and leaves every field null, the same as the no-argument
        // constructor.
        if(channelEndPointInfo != null)
        {
            ChannelId = channelEndPointInfo.ChannelId;
            TcpIP = channelEndPointInfo.TcpIP;
            TcpPort = channelEndPointInfo.TcpPort;
            UdpIP = channelEndPointInfo.UdpIP;
            UdpPort = channelEndPointInfo.UdpPort;
            // The list is copied into a new ArrayList, so adding or removing entries through this
            // builder leaves the source message's list untouched; a null list stays null.
            SubChannels = (channelEndPointInfo.SubChannels == null ? null : new java.util.ArrayList<>(channelEndPointInfo.SubChannels));
            VideoUdpIP = channelEndPointInfo.VideoUdpIP;
            VideoUdpPort = channelEndPointInfo.VideoUdpPort;
        }
    }

    public final ChannelEndPointInfo$Builder ChannelId(Integer channelId)
    {
        ChannelId = channelId;
        return this;
    }

    public final ChannelEndPointInfo$Builder TcpIP(String tcpIp)
    {
        TcpIP = tcpIp;
        return this;
    }

    public final ChannelEndPointInfo$Builder TcpPort(Integer tcpPort)
    {
        TcpPort = tcpPort;
        return this;
    }

    public final ChannelEndPointInfo$Builder UdpIP(String udpIp)
    {
        UdpIP = udpIp;
        return this;
    }

    public final ChannelEndPointInfo$Builder UdpPort(Integer udpPort)
    {
        UdpPort = udpPort;
        return this;
    }

    public final ChannelEndPointInfo$Builder SubChannels(List<ChannelEndPointInfo$SubChannelInfo> subChannels)
    {
        // Passes the list through the Wire base builder's checkForNulls before storing it. The
        // copy constructor does not do this and builds its own ArrayList instead.
        SubChannels = checkForNulls(subChannels);
        return this;
    }

    public final ChannelEndPointInfo$Builder VideoUdpIP(String videoUdpIp)
    {
        VideoUdpIP = videoUdpIp;
        return this;
    }

    public final ChannelEndPointInfo$Builder VideoUdpPort(Integer videoUdpPort)
    {
        VideoUdpPort = videoUdpPort;
        return this;
    }
}
