package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;

public final class VideoDataAck$Builder extends Message.Builder<VideoDataAck> {
    public Integer PacketPos;

    public VideoDataAck$Builder() {
    }

    public VideoDataAck$Builder(VideoDataAck message) {
        super(message);
        if (message != null) {
            this.PacketPos = message.PacketPos;
        }
    }

    public final VideoDataAck$Builder PacketPos(Integer PacketPos) {
        this.PacketPos = PacketPos;
        return this;
    }

    @Override
    public final VideoDataAck build() {
        checkRequiredFields();
        return new VideoDataAck(this);
    }
}
