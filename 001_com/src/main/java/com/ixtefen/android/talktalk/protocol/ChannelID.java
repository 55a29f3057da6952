/*
 * Immutable Wire protobuf message naming a channel by two required uint32 ids, roomid and
 * channelid, with an optional since value. It is made by ChannelID$Builder.build() or by the
 * public constructor. Both end in the package-private constructor, which stores the three fields
 * as given. equals and hashCode cover exactly those three fields, and the hash is cached after the
 * first computation.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

//频道ID房间号
public final class ChannelID extends Message
{

    /**
     * Schema defaults. Unset fields remain null, because the constructors never substitute these
     * values.
     */
    public static final Integer DEFAULT_ROOMID = Integer.valueOf(0);
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    public static final Integer DEFAULT_SINCE = Integer.valueOf(0);
    private static final long serialVersionUID = 0L;
    @ProtoField(
        tag = 1,
        type = Message.Datatype.UINT32,
        label = Message.Label.REQUIRED
    )
    public final Integer roomid;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.UINT32,
        label = Message.Label.REQUIRED
    )
    public final Integer channelid;
    @ProtoField(
        tag = 3,
        type = Message.Datatype.UINT32
    )
    public final Integer since;

    /**
     * Bypasses the builder's required-field check, so a null roomid or channelid is stored as
     * given.
     */
    public ChannelID(Integer roomid, Integer channelid, Integer since) {
        this(new ChannelID$Builder(), roomid, channelid, since);
    }

    ChannelID(ChannelID$Builder builder, Integer roomid, Integer channelid, Integer since) {
        super(builder);
        this.roomid = roomid;
        this.channelid = channelid;
        this.since = since;
    }

    ChannelID(ChannelID$Builder builder) {
        this(builder, builder.roomid, builder.channelid, builder.since);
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
        if(!(obj instanceof ChannelID))
        {
            flag = false;
        } else
        {
            ChannelID other = (ChannelID)obj;
            // Compares roomid, then channelid, then since, and stops at the first mismatch.
            if(equals(roomid, other.roomid) && equals(channelid, other.channelid) && equals(since, other.since))
                return flag1;
            flag = false;
        }
        return flag;
    }

    // 结果缓存在 hashCode 字段中
    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            int roomidHash;
            int channelidHash;
            int sinceHash;
            int acc;
            if(roomid != null)
                roomidHash = roomid.hashCode();
            else
                roomidHash = 0;
            // Worked example: roomid=1, channelid=2, since=3 gives 1*37=37, then (37+2)*37=1443,
            // then 1443+3=1446. Swapping the two ids gives 74, then 2775, then 2778, so the order
            // of the fields changes the hash.
            acc = roomidHash * 37;
            if(channelid != null)
                channelidHash = channelid.hashCode();
            else
                channelidHash = 0;
            acc = (acc + channelidHash) * 37;
            if(since != null)
                sinceHash = since.hashCode();
            else
                sinceHash = 0;
            result = acc + sinceHash;
            hashCode = result;
        }
        return result;
    }
}
