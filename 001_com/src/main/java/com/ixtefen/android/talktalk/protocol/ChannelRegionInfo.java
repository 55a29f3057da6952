/*
 * Immutable message carrying a channel id, server id, region string and an optional Updated value,
 * each annotated with a protobuf tag and type so Wire can encode and decode it. Instances come
 * from the builder, which checks required fields, or from the positional constructor, which does
 * not. equals and hashCode compare the four fields and cache the hash.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelRegionInfo extends Message
{

    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    public static final Integer DEFAULT_SERVERID = Integer.valueOf(0);
    public static final String DEFAULT_REGION = "";
    public static final Integer DEFAULT_UPDATED = Integer.valueOf(0);
    private static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 3 are required; uint32 travels in a signed Integer, so values of 2^31 or more read
     * as negative here.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer ChannelId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
    public final Integer ServerId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
    public final String Region;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer Updated;

    /**
     * Argument order is ChannelId, ServerId, Region, Updated; a fresh empty builder goes to the
     * base constructor and no required-field check runs on this path.
     */
    public ChannelRegionInfo(Integer integer, Integer integer1, String s, Integer integer2) {
        this(new ChannelRegionInfo$Builder(), integer, integer1, s, integer2);
    }

    private ChannelRegionInfo(ChannelRegionInfo$Builder builder, Integer integer, Integer integer1, String s, Integer integer2) {
        super(builder);
        ChannelId = integer;
        ServerId = integer1;
        Region = s;
        Updated = integer2;
    }

    ChannelRegionInfo(ChannelRegionInfo$Builder builder)
    {
        this(builder, builder.ChannelId, builder.ServerId, builder.Region, builder.Updated);
    }


    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof ChannelRegionInfo))
        {
            return false;
        } else
        {
            obj = (ChannelRegionInfo)obj;
            return equals(ChannelId, ((ChannelRegionInfo) (obj)).ChannelId) && equals(ServerId, ((ChannelRegionInfo) (obj)).ServerId) && equals(Region, ((ChannelRegionInfo) (obj)).Region) && equals(Updated, ((ChannelRegionInfo) (obj)).Updated);
        }
    }

    @Override
    public final int hashCode()
    {
        // The inherited hashCode field is the cache, 0 meaning not yet computed, so a hash that
        // works out to 0 is recomputed on each call. Each field folds in as (acc + h) * 37 with
        // null as 0, e.g. ChannelId 1, ServerId 2, rest null: 1 * 37 = 37, (2 + 37) * 37 = 1443,
        // 1443 * 37 = 53391, then 53391 + 0.
        int i = hashCode;
        if (i == 0)
        {
            int j;
            int k;
            int l;
            int i1;
            if (ChannelId != null)
            {
                i = ChannelId.hashCode();
            } else
            {
                i = 0;
            }
            j = i * 37;
            if (ServerId != null)
            {
                i = ServerId.hashCode();
            } else
            {
                i = 0;
            }
            k = (i + j) * 37;
            if (Region != null)
            {
                i = Region.hashCode();
            } else
            {
                i = 0;
            }
            l = (i + k) * 37;
            if (Updated != null)
            {
                i = Updated.hashCode();
            } else
            {
                i = 0;
            }
            i1 = i + l;
            hashCode = i1;
            return i1;
        } else
        {
            return i;
        }
    }

}
