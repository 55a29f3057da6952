/*
 * Mutable holder for a channel id with its Qulity and PacketTime values. Each setter returns this
 * builder, and build requires all three values before it creates a ChannelVoiceTab.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelVoiceTab$Builder extends Message.Builder<ChannelVoiceTab> {

    public Integer ChannelId;
    public Integer Qulity;
    public Integer PacketTime;

    public ChannelVoiceTab$Builder() {
    }

    /**
     * Copies the three values from an existing message for editing; with null it returns at once
     * and the slots stay null.
     */
    public ChannelVoiceTab$Builder(ChannelVoiceTab message) {
        super(message);
        if (message == null) return;
        this.ChannelId = message.ChannelId;
        this.Qulity = message.Qulity;
        this.PacketTime = message.PacketTime;
    }

    public final ChannelVoiceTab$Builder ChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
        return this;
    }

    public final ChannelVoiceTab$Builder Qulity(Integer Qulity) {
        this.Qulity = Qulity;
        return this;
    }

    public final ChannelVoiceTab$Builder PacketTime(Integer PacketTime) {
        this.PacketTime = PacketTime;
        return this;
    }

    /**
     * Throws if any of the three slots is null, because all three are marked required.
     */
    @Override
    public final ChannelVoiceTab build() {
        checkRequiredFields();
        return new ChannelVoiceTab(this);
    }
}
