/*
 * Wraps one video packet sent from client to server as a Wire protobuf message: the raw bytes, its
 * packet and frame positions, whether it is a resend, and the bytes of an earlier packet. Both
 * constructors end in the builder-taking one, which copies the five values into final fields.
 * equals and hashCode use all five fields, and two nulls count as equal.
 */
package com.ixtefen.android.talktalk.protocol.c2s;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class VideoData extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Empty byte strings are the protobuf defaults for both byte fields, distinct from a null
     * field that was never set.
     */
    public static final ByteString DEFAULT_PACKET = ByteString.EMPTY;
    public static final Integer DEFAULT_PACKETPOS = Integer.valueOf(0);
    public static final Integer DEFAULT_FRAMEPOS = Integer.valueOf(0);
    public static final Boolean DEFAULT_ISRESEND = Boolean.valueOf(false);
    public static final ByteString DEFAULT_PREPACKET = ByteString.EMPTY;

    /**
     * Skips the builder's required-field check, so a null packet is stored as given.
     */
    public VideoData(ByteString packet, Integer packetPos, Integer framePos, Boolean isResend, ByteString prePacket) {
        this(new VideoData$Builder(), packet, packetPos, framePos, isResend, prePacket);
    }

    VideoData(VideoData$Builder builder, ByteString packet, Integer packetPos, Integer framePos, Boolean isResend, ByteString prePacket) {
        super(builder);
        this.Packet = packet;
        this.PacketPos = packetPos;
        this.FramePos = framePos;
        this.IsResend = isResend;
        this.PrePacket = prePacket;
    }

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BYTES, tag = 1)
    public final ByteString Packet;

    /**
     * Unsigned on the wire; values above 2147483647 show up here as negative Integers, and the
     * same holds for FramePos.
     */
    @ProtoField(type = Message.Datatype.UINT32, tag = 2)
    public final Integer PacketPos;

    @ProtoField(type = Message.Datatype.UINT32, tag = 3)
    public final Integer FramePos;

    @ProtoField(type = Message.Datatype.BOOL, tag = 4)
    public final Boolean IsResend;

    @ProtoField(type = Message.Datatype.BYTES, tag = 5)
    public final ByteString PrePacket;

    VideoData(VideoData$Builder builder) {
        this(builder, builder.Packet, builder.PacketPos, builder.FramePos, builder.IsResend, builder.PrePacket);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj == this) || (obj instanceof VideoData) && equals(this.Packet, ((VideoData) obj).Packet) && equals(this.PacketPos, ((VideoData) obj).PacketPos) && equals(this.FramePos, ((VideoData) obj).FramePos) && equals(this.IsResend, ((VideoData) obj).IsResend) && equals(this.PrePacket, ((VideoData) obj).PrePacket);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Null fields count as 0, with each field multiplied in by 37 in declaration order.
            i = (((this.Packet != null ? this.Packet.hashCode() : 0) * 37 + (this.PacketPos != null ? this.PacketPos.hashCode() : 0)) * 37
                    + (this.FramePos != null ? this.FramePos.hashCode() : 0)) * 37 + (this.IsResend != null ? this.IsResend.hashCode() : 0);
            // Folds in PrePacket with the same multiply-by-37 step as the other fields. For
            // example, with Packet null, PacketPos 1, FramePos 2 and the rest null, the line above
            // gives ((0*37+1)*37+2)*37+0 = 1443, and this line gives 0 + 1443*37 = 53391.
            i = (this.PrePacket != null ? this.PrePacket.hashCode() : 0) + i * 37;
            this.hashCode = i;
        }
        return i;
    }
}
