/*
 * Mutable builder for VoiceData that collects four fields, copied from an existing message or set
 * through chained setters, then checks required fields in build() before constructing the message.
 */
package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class VoiceData$Builder extends Message.Builder<VoiceData>
{

    public VoiceData$Builder()
    {
    }

    /**
     * A null source leaves every field null; otherwise the four field references are copied
     * directly.
     */
    public VoiceData$Builder(VoiceData voiceData)
    {
        super(voiceData);
        if (voiceData != null)
        {
            FromId = voiceData.FromId;
            Packet = voiceData.Packet;
            PacketPos = voiceData.PacketPos;
            LastPacketPos = voiceData.LastPacketPos;
        }
    }

    @Override
    public final VoiceData build()
    {
        // Only Packet is marked REQUIRED in VoiceData, so this rejects a missing payload but
        // accepts a null FromId.
        checkRequiredFields();
        return new VoiceData(this);
    }

    public final VoiceData$Builder FromId(Integer integer)
    {
        FromId = integer;
        return this;
    }

    public final VoiceData$Builder LastPacketPos(Integer integer)
    {
        LastPacketPos = integer;
        return this;
    }

    public final VoiceData$Builder Packet(ByteString byteString)
    {
        Packet = byteString;
        return this;
    }

    public final VoiceData$Builder PacketPos(Integer integer)
    {
        PacketPos = integer;
        return this;
    }

    public Integer FromId;
    public ByteString Packet;
    public Integer PacketPos;
    public Integer LastPacketPos;
}
