/*
 * Immutable Wire protobuf message describing one sub-channel inside a channel endpoint, with
 * twelve tagged fields of which only SubChannelId (tag 1) is required. Instances come from two
 * routes: the public all-fields constructor, which supplies a fresh empty builder, or
 * ChannelEndPointInfo$SubChannelInfo$Builder.build(), which passes the filled builder. Both routes
 * end in the package-private constructor that assigns every final field. equals compares all
 * twelve fields, and hashCode folds them with a multiplier of 37 and caches the result in the
 * inherited hashCode field. Because every field is final, the cached hash and equals always agree.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 频道下面的子通道*/
public final class ChannelEndPointInfo$SubChannelInfo extends Message
{

    /**
     * Schema default values for each field. The constructors never substitute them, so an absent
     * field reads as null, and a caller that wants the default must apply these constants itself.
     */
    public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
    public static final Integer DEFAULT_SCHEME = Integer.valueOf(0);
    public static final Integer DEFAULT_CCU = Integer.valueOf(0);
    public static final Boolean DEFAULT_ISLIVE = Boolean.valueOf(false);
    public static final Long DEFAULT_AVATAR = Long.valueOf(0L);
    public static final String DEFAULT_AVATARURL = "";
    public static final Integer DEFAULT_SINGER = Integer.valueOf(0);
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TENCENTGROUPID = "";
    public static final String DEFAULT_TENCENTROOMID = "";
    public static final String DEFAULT_SINGERNAME = "";
    public static final String DEFAULT_TENCENTDATA = "";
    private static final long serialVersionUID = 0L;
    /** net.:required uint32 SubChannelId = 1; //子通道序号*/
    @ProtoField(
        tag = 1,
        type = Message.Datatype.UINT32,
        label = Message.Label.REQUIRED
    )
    public final Integer SubChannelId;
    /** net.:optional uint32 Scheme = 2[default = 0];*/
    @ProtoField(
        tag = 2,
        type = Message.Datatype.UINT32
    )
    public final Integer Scheme;
    /** net.:optional uint32 CCU = 3; //子通道的人数*/
    @ProtoField(
        tag = 3,
        type = Message.Datatype.UINT32
    )
    public final Integer CCU;
    /** net.:optional bool IsLive = 4[default =false];   子通道是否Live开麦   */
    @ProtoField(
        tag = 4,
        type = Message.Datatype.BOOL
    )
    public final Boolean IsLive;
    /** net.:optional uint64 avatar = 5; //预设头像*/
    @ProtoField(
        tag = 5,
        type = Message.Datatype.UINT64
    )
    public final Long avatar;
    /** net.:optional string avatarUrl = 6; //头像url*/
    @ProtoField(
        tag = 6,
        type = Message.Datatype.STRING
    )
    public final String avatarUrl;
    /** net.:optional uint32 singer = 7; //歌手*/
    @ProtoField(
        tag = 7,
        type = Message.Datatype.UINT32
    )
    public final Integer singer;
    /** net.:optional string title = 8; //标题*/
    @ProtoField(
        tag = 8,
        type = Message.Datatype.STRING
    )
    public final String title;
    /** net.:optional string TencentGroupId = 9; //Tencent 的 groupid */
    @ProtoField(
        tag = 9,
        type = Message.Datatype.STRING
    )
    public final String TencentGroupId;
    /**  net.:optional string TencentRoomId = 10; //Tencent 的 RoomId*/
    @ProtoField(
        tag = 10,
        type = Message.Datatype.STRING
    )
    public final String TencentRoomId;
    /** net.:optional string SingerName = 11; //歌手名称*/
    @ProtoField(
        tag = 11,
        type = Message.Datatype.STRING
    )
    public final String SingerName;
    /** net.:optional string TencentData = 12; //Tencent数据，字符串形式*/
    @ProtoField(
        tag = 12,
        type = Message.Datatype.STRING
    )
    public final String TencentData;

    /**
     * Public constructor taking all twelve fields in tag order. It passes a new empty builder, so
     * nothing beyond these arguments is carried. It does not run the required-field check, so a
     * null subchannelid is stored as given.
     */
    public ChannelEndPointInfo$SubChannelInfo(Integer subchannelid, Integer scheme, Integer ccu, Boolean isLive, Long avatar, String avatarUrl, Integer singer, String title,
            String tencentGroupId, String tencentRoomId, String singerName, String tencentData) {
        this(new ChannelEndPointInfo$SubChannelInfo$Builder(), subchannelid, scheme, ccu, isLive, avatar, avatarUrl, singer, title, tencentGroupId, tencentRoomId, singerName, tencentData);
    }

    /**
     * Shared constructor behind both creation paths. Java requires super(builder) to be the first
     * statement; after it, each argument is stored exactly as passed, with no defaulting or
     * validation.
     */
    ChannelEndPointInfo$SubChannelInfo(ChannelEndPointInfo$SubChannelInfo$Builder builder, Integer subchannelid, Integer scheme, Integer ccu, Boolean isLive, Long avatar, String avatarUrl, Integer singer, String title,
            String tencentGroupId, String tencentRoomId, String singerName, String tencentData) {
        super(builder);
        SubChannelId = subchannelid;
        Scheme = scheme;
        CCU = ccu;
        IsLive = isLive;
        this.avatar = avatar;
        this.avatarUrl = avatarUrl;
        this.singer = singer;
        this.title = title;
        TencentGroupId = tencentGroupId;
        TencentRoomId = tencentRoomId;
        SingerName = singerName;
        TencentData = tencentData;
    }

    /**
     * Builder path: reads the twelve builder fields in tag order and forwards them. When this is
     * reached through build(), the required field has already been checked.
     */
    ChannelEndPointInfo$SubChannelInfo(ChannelEndPointInfo$SubChannelInfo$Builder builder) {
        this(builder, builder.SubChannelId, builder.Scheme, builder.CCU, builder.IsLive, builder.avatar, builder.avatarUrl, builder.singer, builder.title, builder.TencentGroupId, builder.TencentRoomId, builder.SingerName, builder.TencentData);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag1 = true;
        boolean flag;
        // The same instance is equal without comparing any fields.
        if(obj == this)
        {
            flag = flag1;
        } else
        if(!(obj instanceof ChannelEndPointInfo$SubChannelInfo))
        {
            flag = false;
        } else
        {
            ChannelEndPointInfo$SubChannelInfo subChannelInfo = (ChannelEndPointInfo$SubChannelInfo)obj;
            // Compares the declared fields in tag order through the inherited two-argument equals.
            // The && chain stops at the first mismatch.
            if(equals(SubChannelId, subChannelInfo.SubChannelId) && equals(Scheme, subChannelInfo.Scheme) && equals(CCU, subChannelInfo.CCU) && equals(IsLive, subChannelInfo.IsLive) && equals(avatar, subChannelInfo.avatar) && equals(avatarUrl, subChannelInfo.avatarUrl) && equals(singer, subChannelInfo.singer) && equals(title, subChannelInfo.title) && equals(TencentGroupId, subChannelInfo.TencentGroupId) && equals(TencentRoomId, subChannelInfo.TencentRoomId) && equals(SingerName, subChannelInfo.SingerName) && equals(TencentData, subChannelInfo.TencentData))
                return flag1;
            flag = false;
        }
        return flag;
    }

    // 结果缓存在 hashCode 字段中
    @Override
    public final int hashCode()
    {
        // Reads the value cached in the hashCode field inherited from Message; 0 means it has not
        // been computed yet.
        int result = hashCode;
        // A message whose computed hash is exactly 0 is recomputed on every call, but each call
        // still returns the same value.
        if(result == 0)
        {
            int subChannelIdHash;
            int schemeHash;
            int ccuHash;
            int isLiveHash;
            int avatarHash;
            int avatarUrlHash;
            int singerHash;
            int titleHash;
            int tencentGroupIdHash;
            int tencentRoomIdHash;
            int singerNameHash;
            int tencentDataHash;
            int acc;
            if(SubChannelId != null)
                subChannelIdHash = SubChannelId.hashCode();
            else
                subChannelIdHash = 0;
            // Each field adds its hash, or 0 when it is null, and the running total is multiplied
            // by 37 before the next field. Field order therefore matters: SubChannelId's hash ends
            // up multiplied by 37 eleven times, SingerName's once, and TencentData's not at all.
            // Overflow wraps silently, as int arithmetic does.
            acc = subChannelIdHash * 37;
            if(Scheme != null)
                schemeHash = Scheme.hashCode();
            else
                schemeHash = 0;
            acc = (acc + schemeHash) * 37;
            if(CCU != null)
                ccuHash = CCU.hashCode();
            else
                ccuHash = 0;
            acc = (acc + ccuHash) * 37;
            if(IsLive != null)
                isLiveHash = IsLive.hashCode();
            else
                isLiveHash = 0;
            acc = (acc + isLiveHash) * 37;
            if(avatar != null)
                avatarHash = avatar.hashCode();
            else
                avatarHash = 0;
            acc = (acc + avatarHash) * 37;
            if(avatarUrl != null)
                avatarUrlHash = avatarUrl.hashCode();
            else
                avatarUrlHash = 0;
            acc = (acc + avatarUrlHash) * 37;
            if(singer != null)
                singerHash = singer.hashCode();
            else
                singerHash = 0;
            acc = (acc + singerHash) * 37;
            if(title != null)
                titleHash = title.hashCode();
            else
                titleHash = 0;
            acc = (acc + titleHash) * 37;
            if(TencentGroupId != null)
                tencentGroupIdHash = TencentGroupId.hashCode();
            else
                tencentGroupIdHash = 0;
            acc = (acc + tencentGroupIdHash) * 37;
            if(TencentRoomId != null)
                tencentRoomIdHash = TencentRoomId.hashCode();
            else
                tencentRoomIdHash = 0;
            acc = (acc + tencentRoomIdHash) * 37;
            if(SingerName != null)
                singerNameHash = SingerName.hashCode();
            else
                singerNameHash = 0;
            acc = (acc + singerNameHash) * 37;
            if(TencentData != null)
                tencentDataHash = TencentData.hashCode();
            else
                tencentDataHash = 0;
            // The last field is added without a trailing multiply.
            result = acc + tencentDataHash;
            // The value is stored so later calls skip the work. All fields are final, so the
            // cached hash cannot go stale.
            hashCode = result;
        }
        return result;
    }

}
