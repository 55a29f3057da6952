/*
 * Sets a VoiceData message's packet bytes and position, optionally copied from an existing
 * message, then builds it; each setter returns the builder for chaining.
 */
package com.ixtefen.android.talktalk.protocol.c2s;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class VoiceData$Builder extends Message.Builder<VoiceData> {

    public ByteString Packet;

    public Integer PacketPos;

    public VoiceData$Builder() {
    }

    public VoiceData$Builder(VoiceData message) {
        super(message);
        if (message != null) {
            this.Packet = message.Packet;
            this.PacketPos = message.PacketPos;
        }
    }

    public final VoiceData$Builder Packet(ByteString value) {
        this.Packet = value;
        return this;
    }

    public final VoiceData$Builder PacketPos(Integer value) {
        this.PacketPos = value;
        return this;
    }

    @Override
    public final VoiceData build() {
        // Fails if Packet is null because it is the only required field; PacketPos may stay unset.
        checkRequiredFields();
        return new VoiceData(this);
    }
}
