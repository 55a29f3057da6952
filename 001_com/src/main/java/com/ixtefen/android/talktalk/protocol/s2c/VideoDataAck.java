/*
 * Immutable Wire protobuf message holding one required uint32 position under tag 1, created
 * through a builder or the public constructor, which both reach the two-argument constructor.
 */
package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VideoDataAck extends Message
{

    VideoDataAck(VideoDataAck$Builder builder1) {
        this(builder1, builder1.PacketPos);
    }

    public VideoDataAck(Integer integer) {
        // No required-field check runs on this path, so a null PacketPos is accepted here despite
        // the REQUIRED label.
        this(new VideoDataAck$Builder(), integer);
    }

    VideoDataAck(VideoDataAck$Builder builder, Integer integer) {
        super(builder);
        PacketPos = integer;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof VideoDataAck)
        {
            VideoDataAck videoDataAck = (VideoDataAck)obj;
            return equals(PacketPos, videoDataAck.PacketPos);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Caches the position's own hash in the inherited field; for example, position 12 caches
        // 12, while null or 0 gives 0 and is recomputed on each call.
        int i = hashCode;
        if (i == 0)
        {
            int j;
            if (PacketPos != null)
            {
                j = PacketPos.hashCode();
            } else
            {
                j = 0;
            }
            i = j;
            hashCode = j;
        }
        return i;
    }

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_PACKETPOS = Integer.valueOf(0);
    /**
     * Held as signed Integer, so uint32 values above Integer.MAX_VALUE appear negative.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer PacketPos;

}
