/*
 * Immutable Wire protobuf message identifying a channel by a required ChannelId and Version, with
 * an optional UserType and an optional ChannelType from ChannelIdInfo$EnumChannelType. It is built
 * either by the public constructor with a fresh builder or by ChannelIdInfo$Builder.build(). Both
 * routes end in the package-private constructor that stores the four fields unchanged. equals
 * compares all four fields, and hashCode combines them with multiplier 37 and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 频道号类型，包括公共频道，私密频道，群组频道，家族*/
public final class ChannelIdInfo extends Message
{

    /**
     * Schema defaults. Unset fields stay null, because the constructors never apply these values.
     */
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    public static final Integer DEFAULT_USERTYPE = Integer.valueOf(0);
    /**
     * Declared final without an initializer; the static block below assigns it UNKNOW.
     */
    public static final ChannelIdInfo$EnumChannelType DEFAULT_CHANNELTYPE;
    private static final long serialVersionUID = 0L;
    /** net.:required uint32 ChannelId = 1;*/
    @ProtoField(
        tag = 1,
        type = Message.Datatype.UINT32,
        label = Message.Label.REQUIRED
    )
    public final Integer ChannelId;
    /** net.:required uint32 Version = 2;*/
    @ProtoField(
        tag = 2,
        type = Message.Datatype.UINT32,
        label = Message.Label.REQUIRED
    )
    public final Integer Version;
    /** net.:optional uint32 UserType = 3;*/
    @ProtoField(
        tag = 3,
        type = Message.Datatype.UINT32
    )
    public final Integer UserType;
    /** net.:optional ChannelIdInfo.EnumChannelType ChannelType = 4;*/
    @ProtoField(
        tag = 4,
        type = Message.Datatype.ENUM
    )
    public final ChannelIdInfo$EnumChannelType ChannelType;

    /**
     * Skips the required-field check, so a null ChannelId or Version is stored as given.
     */
    public ChannelIdInfo(Integer channelid, Integer version, Integer usertype, ChannelIdInfo$EnumChannelType channelType) {
        this(new ChannelIdInfo$Builder(), channelid, version, usertype, channelType);
    }

    ChannelIdInfo(ChannelIdInfo$Builder builder, Integer channelid, Integer version, Integer usertype, ChannelIdInfo$EnumChannelType channelType) {
        super(builder);
        ChannelId = channelid;
        Version = version;
        UserType = usertype;
        ChannelType = channelType;
    }

    ChannelIdInfo(ChannelIdInfo$Builder builder) {
        this(builder, builder.ChannelId, builder.Version, builder.UserType, builder.ChannelType);
    }

    static 
    {
        DEFAULT_CHANNELTYPE = ChannelIdInfo$EnumChannelType.UNKNOW;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag1 = true;
        boolean flag;
        if(obj == this)
        {
            flag = flag1;
        } else
        if(!(obj instanceof ChannelIdInfo))
        {
            flag = false;
        } else
        {
            ChannelIdInfo channelIdInfo = (ChannelIdInfo)obj;
            // Only the four declared fields are compared, in tag order, stopping at the first
            // mismatch.
            if(equals(ChannelId, channelIdInfo.ChannelId) && equals(Version, channelIdInfo.Version) && equals(UserType, channelIdInfo.UserType) && equals(ChannelType, channelIdInfo.ChannelType))
                return flag1;
            flag = false;
        }
        return flag;
    }

    // 结果缓存在 hashCode 字段中
    @Override
    public final int hashCode()
    {
        // Worked example: ChannelId=5 and Version=1 with the other fields null gives 5*37=185,
        // then (185+1)*37=6882, then 6882*37=254634, then +0, for a hash of 254634.
        int result = hashCode;
        if(result == 0)
        {
            int channelIdHash;
            int versionHash;
            int userTypeHash;
            int channelTypeHash;
            int acc;
            if(ChannelId != null)
                channelIdHash = ChannelId.hashCode();
            else
                channelIdHash = 0;
            acc = channelIdHash * 37;
            if(Version != null)
                versionHash = Version.hashCode();
            else
                versionHash = 0;
            acc = (acc + versionHash) * 37;
            if(UserType != null)
                userTypeHash = UserType.hashCode();
            else
                userTypeHash = 0;
            acc = (acc + userTypeHash) * 37;
            // Enum hashCode is Object's identity hash, so a non-null ChannelType makes this
            // message's hash differ between process runs, although it stays fixed within one run.
            if(ChannelType != null)
                channelTypeHash = ChannelType.hashCode();
            else
                channelTypeHash = 0;
            result = acc + channelTypeHash;
            hashCode = result;
        }
        return result;
    }

}
