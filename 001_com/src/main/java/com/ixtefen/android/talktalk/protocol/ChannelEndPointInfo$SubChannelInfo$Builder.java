/*
 * Mutable builder for one sub-channel entry, holding twelve nullable fields that mirror
 * ChannelEndPointInfo$SubChannelInfo. Callers set fields through the chained setters, or start
 * from an existing entry with the copy constructor, and then call build(). build() checks the
 * required field and passes the builder to the message's package-private constructor. Fields left
 * unset stay null in the built message; the message's DEFAULT_* constants are not filled in here.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelEndPointInfo$SubChannelInfo$Builder extends Message.Builder<ChannelEndPointInfo$SubChannelInfo>
{

    public String title;
    public Long avatar;
    public String avatarUrl;
    public String SingerName;
    public Integer singer;
    public Integer SubChannelId;
    public Integer Scheme;
    public Integer CCU;
    public Boolean IsLive;
    public String TencentGroupId;
    public String TencentRoomId;
    public String TencentData;

    @Override
    public final ChannelEndPointInfo$SubChannelInfo build()
    {
        // SubChannelId is the only field marked required on the message, so a builder whose
        // SubChannelId is still null fails here instead of producing a message.
        checkRequiredFields();
        return new ChannelEndPointInfo$SubChannelInfo(this);
    }

    public ChannelEndPointInfo$SubChannelInfo$Builder()
    {
    }

    /**
     * Copy constructor that first hands the source message to the Wire base builder and then
     * copies all twelve declared fields by reference. These fields are Strings, boxed numbers and
     * a Boolean, all immutable, so later setter calls on this builder never change the source
     * message.
     */
    public ChannelEndPointInfo$SubChannelInfo$Builder(ChannelEndPointInfo$SubChannelInfo subChannelInfo)
    {
        super(subChannelInfo);
        // A null source is accepted and leaves all twelve fields null.
        if(subChannelInfo != null)
        {
            SubChannelId = subChannelInfo.SubChannelId;
            Scheme = subChannelInfo.Scheme;
            CCU = subChannelInfo.CCU;
            IsLive = subChannelInfo.IsLive;
            avatar = subChannelInfo.avatar;
            avatarUrl = subChannelInfo.avatarUrl;
            singer = subChannelInfo.singer;
            title = subChannelInfo.title;
            TencentGroupId = subChannelInfo.TencentGroupId;
            TencentRoomId = subChannelInfo.TencentRoomId;
            SingerName = subChannelInfo.SingerName;
            TencentData = subChannelInfo.TencentData;
        }
    }

    public final ChannelEndPointInfo$SubChannelInfo$Builder SubChannelId(Integer subChannelId)
    {
        SubChannelId = subChannelId;
        return this;
    }

    public final ChannelEndPointInfo$SubChannelInfo$Builder Scheme(Integer scheme)
    {
        Scheme = scheme;
        return this;
    }

    public final ChannelEndPointInfo$SubChannelInfo$Builder CCU(Integer ccu)
    {
        CCU = ccu;
        return this;
    }

    /**
     * IsLive is a boxed Boolean, so null means not set, which is distinct from false.
     */
    public final ChannelEndPointInfo$SubChannelInfo$Builder IsLive(Boolean isLive)
    {
        IsLive = isLive;
        return this;
    }

    /**
     * avatar carries a uint64 in a signed Long, so values of 2^63 and above are held as negative
     * numbers.
     */
    public final ChannelEndPointInfo$SubChannelInfo$Builder avatar(Long avatar)
    {
        this.avatar = avatar;
        return this;
    }

    public final ChannelEndPointInfo$SubChannelInfo$Builder avatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public final ChannelEndPointInfo$SubChannelInfo$Builder singer(Integer singer)
    {
        this.singer = singer;
        return this;
    }

    public final ChannelEndPointInfo$SubChannelInfo$Builder title(String title)
    {
        this.title = title;
        return this;
    }

    public final ChannelEndPointInfo$SubChannelInfo$Builder TencentGroupId(String tencentGroupId)
    {
        TencentGroupId = tencentGroupId;
        return this;
    }

    public final ChannelEndPointInfo$SubChannelInfo$Builder TencentRoomId(String tencentRoomId)
    {
        TencentRoomId = tencentRoomId;
        return this;
    }

    public final ChannelEndPointInfo$SubChannelInfo$Builder SingerName(String singerName)
    {
        SingerName = singerName;
        return this;
    }

    public final ChannelEndPointInfo$SubChannelInfo$Builder TencentData(String tencentData)
    {
        TencentData = tencentData;
        return this;
    }
}
