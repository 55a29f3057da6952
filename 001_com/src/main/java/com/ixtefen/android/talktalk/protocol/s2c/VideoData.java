/*
 * Immutable Wire protobuf message for video: a required int32 id, a required byte payload, three
 * optional uint32 position counters and an optional second byte payload. The builder path
 * validates required fields before it reaches the seven-argument constructor, which only copies
 * values.
 */
package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class VideoData extends Message
{

    /**
     * Unlike VideoData$Builder.build(), this public constructor calls no required-field check, so
     * it can produce a message whose FromId or Packet is null.
     */
    public VideoData(Integer integer, ByteString packet, Integer integer1, Integer integer2, Integer integer3, 
            ByteString prePacket) {
        this(new VideoData$Builder(), integer, packet, integer1, integer2, integer3, prePacket);
    }

    VideoData(VideoData$Builder builder, Integer integer, ByteString packet, Integer integer1, Integer integer2, Integer integer3, 
            ByteString prePacket) {
        super(builder);
        FromId = integer;
        Packet = packet;
        PacketPos = integer1;
        LastPacketPos = integer2;
        FramePos = integer3;
        PrePacket = prePacket;
    }

    VideoData(VideoData$Builder builder1) {
        this(builder1, builder1.FromId, builder1.Packet, builder1.PacketPos, builder1.LastPacketPos, builder1.FramePos, builder1.PrePacket);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj != this)
        {
            if (!(obj instanceof VideoData))
            {
                return false;
            }
            VideoData videoData = (VideoData)obj;
            // All six fields are compared null-safely in declaration order, and the check stops at
            // the first difference.
            return equals(FromId, videoData.FromId) && equals(Packet, videoData.Packet) && equals(PacketPos, videoData.PacketPos) && equals(LastPacketPos, videoData.LastPacketPos) && equals(FramePos, videoData.FramePos) && equals(PrePacket, videoData.PrePacket);
        } else
        {
            return true;
        }
    }

    @Override
    public final int hashCode()
    {
        int i = hashCode;
        if (i == 0)
        {
            int j;
            int k;
            int l;
            int i1;
            int k1;
            int l1;
            int i2;
            int j2;
            int k2;
            int l2;
            if (FromId != null)
            {
                j = FromId.hashCode();
            } else
            {
                j = 0;
            }
            // Folds the fields in tag order as hash = hash*37 + fieldHash, with null adding 0; for
            // example, FromId 1 with every other field null gives 1*37^5 = 69343957, and larger
            // values wrap around on int overflow.
            k = j * 37;
            l = 0;
            if (Packet != null)
            {
                l = Packet.hashCode();
            }
            i1 = (l + k) * 37;
            k1 = 0;
            if (PacketPos != null)
            {
                k1 = PacketPos.hashCode();
            }
            l1 = (k1 + i1) * 37;
            i2 = 0;
            if (LastPacketPos != null)
            {
                i2 = LastPacketPos.hashCode();
            }
            j2 = (i2 + l1) * 37;
            k2 = 0;
            if (FramePos != null)
            {
                k2 = FramePos.hashCode();
            }
            // The multiply by 37 comes before PrePacket is added, so PrePacket is the only field
            // not scaled, matching the pattern used for the earlier fields.
            i = (k2 + j2) * 37;
            l2 = 0;
            if (PrePacket != null)
            {
                l2 = PrePacket.hashCode();
            }
            i += l2;
            // A result of exactly 0 is stored but looks uncomputed to the check above, so it is
            // recalculated on each call.
            hashCode = i;
        }
        return i;
    }

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_FROMID = Integer.valueOf(0);
    public static final ByteString DEFAULT_PACKET;
    public static final Integer DEFAULT_PACKETPOS = Integer.valueOf(0);
    public static final Integer DEFAULT_LASTPACKETPOS = Integer.valueOf(0);
    public static final Integer DEFAULT_FRAMEPOS = Integer.valueOf(0);
    public static final ByteString DEFAULT_PREPACKET;
    /**
     * Marked REQUIRED, FromId and Packet are the two fields that VideoData$Builder.build() checks.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer FromId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
    public final ByteString Packet;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer PacketPos;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer LastPacketPos;
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer FramePos;
    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString PrePacket;

    /**
     * The byte defaults are Wire's shared empty ByteString; the constructors never substitute them
     * for null.
     */
    static 
    {
        DEFAULT_PACKET = ByteString.EMPTY;
        DEFAULT_PREPACKET = ByteString.EMPTY;
    }
}
