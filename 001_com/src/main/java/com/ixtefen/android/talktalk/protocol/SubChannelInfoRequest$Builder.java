/*
 * Mutable builder for SubChannelInfoRequest holding a channel id and a sub-channel id. Each setter
 * stores its value and returns the builder for chaining. build() fails only when ChannelId, the
 * message's one REQUIRED field, is null, so SubChannelId may be omitted.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SubChannelInfoRequest$Builder extends Message.Builder<SubChannelInfoRequest> {
    public Integer ChannelId;
    public Integer SubChannelId;
    
    public SubChannelInfoRequest$Builder() {
    }
    
    public SubChannelInfoRequest$Builder(SubChannelInfoRequest message) {
        super(message);
        if(message != null) {
            this.ChannelId = message.ChannelId;
            this.SubChannelId = message.SubChannelId;
        }
    }
    
    public final SubChannelInfoRequest$Builder ChannelId(Integer channelId) {
        this.ChannelId = channelId;
        return this;
    }
    
    public final SubChannelInfoRequest$Builder SubChannelId(Integer useridChannel) {
        this.SubChannelId = useridChannel;
        return this;
    }
    
    @Override
    public final SubChannelInfoRequest build() {
        checkRequiredFields();
        return new SubChannelInfoRequest(this);
    }
}
