/*
 * Mutable builder for ChannelIdInfo, holding the channel id, version, user type and channel type
 * enum. Each setter assigns one field and returns this for chaining. The copy constructor starts
 * from an existing message or leaves everything null for a null one, and build() checks the
 * required fields before handing the builder to the message constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelIdInfo$Builder extends Message.Builder<ChannelIdInfo>
{

    public ChannelIdInfo$EnumChannelType ChannelType;
    public Integer Version;
    public Integer UserType;
    public Integer ChannelId;

    @Override
    public final ChannelIdInfo build()
    {
        // ChannelId and Version are both required, so build() stops here if either is null.
        // UserType and ChannelType may stay null.
        checkRequiredFields();
        return new ChannelIdInfo(this);
    }

    public ChannelIdInfo$Builder()
    {
    }

    public ChannelIdInfo$Builder(ChannelIdInfo channelIdInfo)
    {
        super(channelIdInfo);
        if(channelIdInfo != null)
        {
            ChannelId = channelIdInfo.ChannelId;
            Version = channelIdInfo.Version;
            UserType = channelIdInfo.UserType;
            ChannelType = channelIdInfo.ChannelType;
        }
    }

    public final ChannelIdInfo$Builder ChannelId(Integer channelId)
    {
        ChannelId = channelId;
        return this;
    }

    public final ChannelIdInfo$Builder Version(Integer version)
    {
        Version = version;
        return this;
    }

    public final ChannelIdInfo$Builder UserType(Integer userType)
    {
        UserType = userType;
        return this;
    }

    public final ChannelIdInfo$Builder ChannelType(ChannelIdInfo$EnumChannelType channelType)
    {
        ChannelType = channelType;
        return this;
    }
}
