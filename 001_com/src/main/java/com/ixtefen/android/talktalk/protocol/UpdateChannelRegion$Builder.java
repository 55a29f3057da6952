/*
 * Mutable builder for UpdateChannelRegion that holds a channel id and a region name. The setters
 * chain, and build() turns the values into the immutable message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UpdateChannelRegion$Builder extends Message.Builder<UpdateChannelRegion> {

    public Integer ChannelId;
    public String Region;

    public UpdateChannelRegion$Builder() {
    }

    /**
     * Copies an existing request so a changed one can be built; a null argument leaves both fields
     * null.
     */
    public UpdateChannelRegion$Builder(UpdateChannelRegion region) {
        super(region);
        if(region != null) {
            this.ChannelId = region.ChannelId;
            this.Region = region.Region;
        }
    }

    public final UpdateChannelRegion$Builder ChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
        return this;
    }

    public final UpdateChannelRegion$Builder Region(String Region) {
        this.Region = Region;
        return this;
    }

    @Override  // com.squareup.wire.Message.Builder
    public final UpdateChannelRegion build() {
        // Rejects the build when ChannelId or Region is null, because both fields are required.
        this.checkRequiredFields();
        return new UpdateChannelRegion(this);
    }
}
