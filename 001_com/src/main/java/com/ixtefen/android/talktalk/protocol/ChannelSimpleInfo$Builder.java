/*
 * Mutable staging area for the 18 fields of a ChannelSimpleInfo, set through chained methods that
 * each return the builder so calls can be strung together. build() checks the required fields and
 * hands the builder to the message's package-private constructor, which reads every field in one
 * pass. The copy constructor loads all fields from an existing message, letting a caller change a
 * few values and rebuild.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelSimpleInfo$Builder extends Message.Builder<ChannelSimpleInfo>
{

    /**
     * Fields are public and may also be assigned directly; build() reads whatever is here at that
     * moment, and null means the field is absent. They are listed in tag order, 1 to 18.
     */
    public Integer ChannelId;
    public Integer Version;
    /**
     * Icon and ChannelIcon are Long because their protobuf type is uint64.
     */
    public Long Icon;
    public String Name;
    public String Description;
    public Integer ServerId;
    public Integer CategoryId;
    public String DomainName;
    public Integer OwnerId;
    public String Region;
    public String TcpIP;
    public Integer TcpPort;
    public String UdpIP;
    public Integer UdpPort;
    public Long ChannelIcon;
    public Integer SubCategoryId;
    public String VideoUdpIP;
    public Integer VideoUdpPort;

    /**
     * Each setter stores the value as given, including null, which clears the field again.
     */
    public final ChannelSimpleInfo$Builder ChannelId(Integer integer)
    {
        ChannelId = integer;
        return this;
    }

    public final ChannelSimpleInfo$Builder Version(Integer integer)
    {
        Version = integer;
        return this;
    }

    public final ChannelSimpleInfo$Builder Icon(Long long1)
    {
        Icon = long1;
        return this;
    }

    public final ChannelSimpleInfo$Builder Name(String s)
    {
        Name = s;
        return this;
    }

    public final ChannelSimpleInfo$Builder Description(String s)
    {
        Description = s;
        return this;
    }

    public final ChannelSimpleInfo$Builder ServerId(Integer integer)
    {
        ServerId = integer;
        return this;
    }

    public final ChannelSimpleInfo$Builder CategoryId(Integer integer)
    {
        CategoryId = integer;
        return this;
    }

    public final ChannelSimpleInfo$Builder DomainName(String s)
    {
        DomainName = s;
        return this;
    }

    public final ChannelSimpleInfo$Builder OwnerId(Integer integer)
    {
        OwnerId = integer;
        return this;
    }

    public final ChannelSimpleInfo$Builder Region(String s)
    {
        Region = s;
        return this;
    }

    public final ChannelSimpleInfo$Builder TcpIP(String s)
    {
        TcpIP = s;
        return this;
    }

    public final ChannelSimpleInfo$Builder TcpPort(Integer integer)
    {
        TcpPort = integer;
        return this;
    }

    public final ChannelSimpleInfo$Builder UdpIP(String s)
    {
        UdpIP = s;
        return this;
    }

    public final ChannelSimpleInfo$Builder UdpPort(Integer integer)
    {
        UdpPort = integer;
        return this;
    }

    public final ChannelSimpleInfo$Builder ChannelIcon(Long long1)
    {
        ChannelIcon = long1;
        return this;
    }

    public final ChannelSimpleInfo$Builder SubCategoryId(Integer integer)
    {
        SubCategoryId = integer;
        return this;
    }

    public final ChannelSimpleInfo$Builder VideoUdpIP(String s)
    {
        VideoUdpIP = s;
        return this;
    }

    public final ChannelSimpleInfo$Builder VideoUdpPort(Integer integer)
    {
        VideoUdpPort = integer;
        return this;
    }

    @Override
    public final ChannelSimpleInfo build()
    {
        // Throws when any of ChannelId, Version, Icon, Name, Description or ServerId, the six
        // required fields, is null; the other twelve may be left null.
        checkRequiredFields();
        return new ChannelSimpleInfo(this);
    }

    public ChannelSimpleInfo$Builder()
    {
    }

    /**
     * A null message leaves every field of this builder null, the same state as the no-argument
     * constructor.
     */
    public ChannelSimpleInfo$Builder(ChannelSimpleInfo channelSimpleInfo)
    {
        super(channelSimpleInfo);
        if (channelSimpleInfo != null)
        {
            // Only references are copied; reassigning a builder field afterwards never changes the
            // source message, whose fields are final.
            ChannelId = channelSimpleInfo.ChannelId;
            Version = channelSimpleInfo.Version;
            Icon = channelSimpleInfo.Icon;
            Name = channelSimpleInfo.Name;
            Description = channelSimpleInfo.Description;
            ServerId = channelSimpleInfo.ServerId;
            CategoryId = channelSimpleInfo.CategoryId;
            DomainName = channelSimpleInfo.DomainName;
            OwnerId = channelSimpleInfo.OwnerId;
            Region = channelSimpleInfo.Region;
            TcpIP = channelSimpleInfo.TcpIP;
            TcpPort = channelSimpleInfo.TcpPort;
            UdpIP = channelSimpleInfo.UdpIP;
            UdpPort = channelSimpleInfo.UdpPort;
            ChannelIcon = channelSimpleInfo.ChannelIcon;
            SubCategoryId = channelSimpleInfo.SubCategoryId;
            VideoUdpIP = channelSimpleInfo.VideoUdpIP;
            VideoUdpPort = channelSimpleInfo.VideoUdpPort;
        }
    }
}
