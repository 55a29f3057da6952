/*
 * Mutable holder for the quality and packet time of a channel's voice settings. Setters chain, and
 * build rejects a missing Quality before it constructs the message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelVoiceInfo$Builder extends Message.Builder<ChannelVoiceInfo> {

    public Integer Quality;
    public Integer PacketTime;

    public ChannelVoiceInfo$Builder() {
    }

    /**
     * A null message leaves both slots null.
     */
    public ChannelVoiceInfo$Builder(ChannelVoiceInfo message) {
        super(message);
        if (message == null) return;
        this.Quality = message.Quality;
        this.PacketTime = message.PacketTime;
    }

    public final ChannelVoiceInfo$Builder Quality(Integer Quality) {
        this.Quality = Quality;
        return this;
    }

    public final ChannelVoiceInfo$Builder PacketTime(Integer PacketTime) {
        this.PacketTime = PacketTime;
        return this;
    }

    @Override
    public final ChannelVoiceInfo build() {
        checkRequiredFields();
        return new ChannelVoiceInfo(this);
    }
}
