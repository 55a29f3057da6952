/*
 * Mutable builder for VideoData that collects six fields, copied from an existing message or set
 * through chained setters, then creates the message in build() after Wire confirms that the
 * required fields are present.
 */
package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class VideoData$Builder extends Message.Builder<VideoData>
{

    public VideoData$Builder()
    {
    }

    /**
     * With a null source every field stays null; otherwise field references are copied one by one,
     * including both byte payloads.
     */
    public VideoData$Builder(VideoData videoData)
    {
        super(videoData);
        if (videoData != null)
        {
            FromId = videoData.FromId;
            Packet = videoData.Packet;
            PacketPos = videoData.PacketPos;
            LastPacketPos = videoData.LastPacketPos;
            FramePos = videoData.FramePos;
            PrePacket = videoData.PrePacket;
        }
    }

    @Override
    public final VideoData build()
    {
        // Throws through Wire when FromId or Packet, the two fields marked REQUIRED, is null, so
        // build() never returns a message missing them.
        checkRequiredFields();
        return new VideoData(this);
    }

    /**
     * Each setter stores its value without checks and returns this, so calls can be chained before
     * build().
     */
    public final VideoData$Builder FramePos(Integer integer)
    {
        FramePos = integer;
        return this;
    }

    public final VideoData$Builder FromId(Integer integer)
    {
        FromId = integer;
        return this;
    }

    public final VideoData$Builder LastPacketPos(Integer integer)
    {
        LastPacketPos = integer;
        return this;
    }

    public final VideoData$Builder Packet(ByteString byteString)
    {
        Packet = byteString;
        return this;
    }

    public final VideoData$Builder PacketPos(Integer integer)
    {
        PacketPos = integer;
        return this;
    }

    public final VideoData$Builder PrePacket(ByteString byteString)
    {
        PrePacket = byteString;
        return this;
    }

    public Integer FromId;
    public ByteString Packet;
    public Integer PacketPos;
    public Integer LastPacketPos;
    public Integer FramePos;
    public ByteString PrePacket;
}
