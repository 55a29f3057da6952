/*
 * Immutable Wire protobuf message for voice: an optional int32 id, a required byte payload and two
 * optional uint32 position counters. The builder path checks required fields; the public
 * constructor goes straight to the five-argument constructor, which copies the values unchecked.
 */
package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class VoiceData extends Message
{

    public VoiceData(Integer integer, ByteString byteString, Integer integer1, Integer integer2) {
        // Bypasses the required-field check, so a null Packet is accepted on this path.
        this(new VoiceData$Builder(), integer, byteString, integer1, integer2);
    }

    VoiceData(VoiceData$Builder builder, Integer integer, ByteString byteString, Integer integer1, Integer integer2) {
        super(builder);
        FromId = integer;
        Packet = byteString;
        PacketPos = integer1;
        LastPacketPos = integer2;
    }

    VoiceData(VoiceData$Builder builder1) {
        this(builder1, builder1.FromId, builder1.Packet, builder1.PacketPos, builder1.LastPacketPos);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj != this)
        {
            if (!(obj instanceof VoiceData))
            {
                return false;
            }
            VoiceData voiceData = (VoiceData)obj;
            // Compares the four fields null-safely in tag order and stops at the first mismatch.
            return equals(FromId, voiceData.FromId) && equals(Packet, voiceData.Packet) && equals(PacketPos, voiceData.PacketPos) && equals(LastPacketPos, voiceData.LastPacketPos);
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
            int j1;
            int k1;
            if (FromId != null)
            {
                j = FromId.hashCode();
            } else
            {
                j = 0;
            }
            // Folds as hash*37 + fieldHash in tag order, with null adding 0; for example, FromId
            // 2, null Packet, PacketPos 3 and LastPacketPos 4 give ((2*37+0)*37+3)*37+4 = 101421.
            k = j * 37;
            l = 0;
            if (Packet != null)
            {
                l = Packet.hashCode();
            }
            i1 = (l + k) * 37;
            j1 = 0;
            if (PacketPos != null)
            {
                j1 = PacketPos.hashCode();
            }
            i = (j1 + i1) * 37;
            k1 = 0;
            if (LastPacketPos != null)
            {
                k1 = LastPacketPos.hashCode();
            }
            i += k1;
            hashCode = i;
        }
        return i;
    }

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_FROMID = Integer.valueOf(0);
    public static final ByteString DEFAULT_PACKET;
    public static final Integer DEFAULT_PACKETPOS = Integer.valueOf(0);
    public static final Integer DEFAULT_LASTPACKETPOS = Integer.valueOf(0);
    /**
     * Unlike VideoData, the id here is optional while the payload stays REQUIRED.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer FromId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
    public final ByteString Packet;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer PacketPos;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer LastPacketPos;

    /**
     * DEFAULT_PACKET is Wire's shared empty ByteString and is not applied by these constructors.
     */
    static 
    {
        DEFAULT_PACKET = ByteString.EMPTY;
    }
}
