/*
 * Immutable protobuf request that sets the region string of one channel; both fields are required.
 * Values come from UpdateChannelRegion$Builder, whose build() enforces that rule, or from the
 * public constructor, which does not. equals and hashCode compare both fields null-safely.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateChannelRegion extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CHANNELID = 0;

    public static final String DEFAULT_REGION = "";

    /**
     * The wire type is uint32 held in a signed Integer, so ids past 2147483647 show as negative
     * values.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer ChannelId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String Region;

    public UpdateChannelRegion(Integer ChannelId, String Region) {
        this(new UpdateChannelRegion$Builder(), ChannelId, Region);
    }

    UpdateChannelRegion(UpdateChannelRegion$Builder builder, Integer ChannelId, String Region) {
        super(builder);
        this.ChannelId = ChannelId;
        this.Region = Region;
    }

    UpdateChannelRegion(UpdateChannelRegion$Builder builder) {
        this(builder, builder.ChannelId, builder.Region);
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if(other == this) {
            return true;
        }

        if(!(other instanceof UpdateChannelRegion)) {
            z = false;
        }
        else {
            UpdateChannelRegion region = (UpdateChannelRegion)other;
            if(!this.equals(this.ChannelId, region.ChannelId) || !this.equals(this.Region, region.Region)) {
                z = false;
            }
        }
        return z;
    }

    @Override  // com.squareup.wire.Message
    public final int hashCode() {
        // The hash is region + channelId*37 and is cached unless it is 0. For example, ChannelId 2
        // with Region null gives 74, and a null ChannelId leaves just the region's string hash.
        int hash = this.hashCode;
        if(hash == 0) {
            int regionHash = 0;
            int channelIdHash = this.ChannelId == null ? 0 : this.ChannelId.hashCode();
            if(this.Region != null) {
                regionHash = this.Region.hashCode();
            }

            hash = regionHash + channelIdHash * 37;
            this.hashCode = hash;
        }
        return hash;
    }
}
