/*
 * Accumulates the payload, positions, resend flag and earlier-packet bytes of a VideoData message,
 * then produces the message with build().
 */
package com.ixtefen.android.talktalk.protocol.c2s;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class VideoData$Builder extends Message.Builder<VideoData> {

    public ByteString Packet;

    public Integer PacketPos;

    public Integer FramePos;

    public Boolean IsResend;

    public ByteString PrePacket;

    public VideoData$Builder() {
    }

    /**
     * Copies every field of the given message so one of them, such as IsResend, can be changed
     * before rebuilding; a null message leaves all fields null.
     */
    public VideoData$Builder(VideoData message) {
        super(message);
        if (message != null) {
            this.Packet = message.Packet;
            this.PacketPos = message.PacketPos;
            this.FramePos = message.FramePos;
            this.IsResend = message.IsResend;
            this.PrePacket = message.PrePacket;
        }
    }

    public final VideoData$Builder Packet(ByteString value) {
        this.Packet = value;
        return this;
    }

    public final VideoData$Builder PacketPos(Integer value) {
        this.PacketPos = value;
        return this;
    }

    public final VideoData$Builder FramePos(Integer value) {
        this.FramePos = value;
        return this;
    }

    public final VideoData$Builder IsResend(Boolean value) {
        this.IsResend = value;
        return this;
    }

    public final VideoData$Builder PrePacket(ByteString value) {
        this.PrePacket = value;
        return this;
    }

    @Override
    public final VideoData build() {
        // Requires only Packet to be set; PacketPos, FramePos, IsResend and PrePacket may remain
        // null and stay null in the built message.
        checkRequiredFields();
        return new VideoData(this);
    }
}
