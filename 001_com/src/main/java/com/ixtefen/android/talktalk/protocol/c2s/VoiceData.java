/*
 * Carries one voice packet and its position as a Wire protobuf message. Instances come from the
 * builder or the public constructor, and equality and hashing cover both fields.
 */
package com.ixtefen.android.talktalk.protocol.c2s;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class VoiceData extends Message {

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_PACKET = ByteString.EMPTY;
    public static final Integer DEFAULT_PACKETPOS = Integer.valueOf(0);

    /**
     * Bypasses the required-field check, so a null packet is stored as given.
     */
    public VoiceData(ByteString packet, Integer packetPos) {
        this(new VoiceData$Builder(), packet, packetPos);
    }

    VoiceData(VoiceData$Builder builder, ByteString packet, Integer packetPos) {
        super(builder);
        this.Packet = packet;
        this.PacketPos = packetPos;
    }

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BYTES, tag = 1)
    public final ByteString Packet;

    @ProtoField(type = Message.Datatype.UINT32, tag = 2)
    public final Integer PacketPos;

    VoiceData(VoiceData$Builder builder) {
        this(builder, builder.Packet, builder.PacketPos);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj == this) || (obj instanceof VoiceData) && equals(this.Packet, ((VoiceData) obj).Packet) && equals(this.PacketPos, ((VoiceData) obj).PacketPos);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Example with Packet null and PacketPos 7: 0*37+7 = 7. The result is cached in the
            // inherited hashCode field unless it is 0.
            i = (this.Packet != null ? this.Packet.hashCode() : 0) * 37 + (this.PacketPos != null ? this.PacketPos.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
