/*
 * Mutable builder for SubChannelInfoReply. Callers set two channel ids and two 64-bit values
 * through the public fields or chainable setters, then call build(). build() fails when ChannelId
 * or SubChannelId, both REQUIRED in the message, is still null, and otherwise hands the builder to
 * the message's package-private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SubChannelInfoReply$Builder extends Message.Builder<SubChannelInfoReply> {
    public Integer ChannelId;
    public Integer SubChannelId;
    public Long Avatar;
    public Long GameStreamingAvatar;
    
    public SubChannelInfoReply$Builder() {
    }
    
    /**
     * Copies the four values from an existing message for editing. A null message leaves all four
     * fields null.
     */
    public SubChannelInfoReply$Builder(SubChannelInfoReply message) {
        super(message);
        if(message != null) {
            this.ChannelId = message.ChannelId;
            this.SubChannelId = message.SubChannelId;
            this.Avatar = message.Avatar;
            this.GameStreamingAvatar = message.GameStreamingAvatar;
        }
    }
    
    public final SubChannelInfoReply$Builder ChannelId(Integer channelId) {
        this.ChannelId = channelId;
        return this;
    }
    
    public final SubChannelInfoReply$Builder SubChannelId(Integer useridChannel) {
        this.SubChannelId = useridChannel;
        return this;
    }
    
    public final SubChannelInfoReply$Builder Avatar(Long avatar) {
        this.Avatar = avatar;
        return this;
    }
    
    public final SubChannelInfoReply$Builder GameStreamingAvatar(Long gameAvatar) {
        this.GameStreamingAvatar = gameAvatar;
        return this;
    }
    
    @Override
    public final SubChannelInfoReply build() {
        // The two Long fields may remain null. Only the two ids are enforced here.
        checkRequiredFields();
        return new SubChannelInfoReply(this);
    }
}
