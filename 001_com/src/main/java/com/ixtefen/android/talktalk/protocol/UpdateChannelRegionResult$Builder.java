/*
 * Mutable builder for UpdateChannelRegionResult that holds the channel id and server id until
 * build() makes the immutable reply. The setters return the builder so calls can be chained.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UpdateChannelRegionResult$Builder extends Message.Builder<UpdateChannelRegionResult> {

    public Integer ChannelId;
    public Integer ServerId;

    public UpdateChannelRegionResult$Builder() {
    }

    /**
     * Starts from an existing reply's values, or from nulls when given null.
     */
    public UpdateChannelRegionResult$Builder(UpdateChannelRegionResult result) {
        super(result);
        if(result != null) {
            this.ChannelId = result.ChannelId;
            this.ServerId = result.ServerId;
        }
    }

    public final UpdateChannelRegionResult$Builder ChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
        return this;
    }

    public final UpdateChannelRegionResult$Builder ServerId(Integer ServerId) {
        this.ServerId = ServerId;
        return this;
    }

    @Override  // com.squareup.wire.Message.Builder
    public final UpdateChannelRegionResult build() {
        // Throws if ChannelId or ServerId is still null, since both are required.
        this.checkRequiredFields();
        return new UpdateChannelRegionResult(this);
    }
}
