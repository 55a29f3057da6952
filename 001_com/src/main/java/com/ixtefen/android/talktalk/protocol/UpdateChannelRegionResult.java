/*
 * Immutable protobuf reply to a channel region update, pairing the channel id with a server id;
 * both are required uint32 values. It comes from UpdateChannelRegionResult$Builder, whose build()
 * checks both fields, or from the public constructor, which skips that check. equals and hashCode
 * use both ids.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateChannelRegionResult extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CHANNELID = 0;

    public static final Integer DEFAULT_SERVERID = 0;

    /**
     * Sent as uint32 but stored in a signed Integer, so values above 2147483647 appear negative;
     * the same holds for ServerId.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer ChannelId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
    public final Integer ServerId;

    public UpdateChannelRegionResult(Integer ChannelId, Integer ServerId) {
        this(new UpdateChannelRegionResult$Builder(), ChannelId, ServerId);
    }

    UpdateChannelRegionResult(UpdateChannelRegionResult$Builder builder, Integer ChannelId, Integer ServerId) {
        super(builder);
        this.ChannelId = ChannelId;
        this.ServerId = ServerId;
    }

    UpdateChannelRegionResult(UpdateChannelRegionResult$Builder builder) {
        this(builder, builder.ChannelId, builder.ServerId);
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if(other == this) {
            return true;
        }

        if(!(other instanceof UpdateChannelRegionResult)) {
            z = false;
        }
        else {
            UpdateChannelRegionResult result = (UpdateChannelRegionResult)other;
            if(!this.equals(this.ChannelId, result.ChannelId) || !this.equals(this.ServerId, result.ServerId)) {
                z = false;
            }
        }
        return z;
    }

    @Override  // com.squareup.wire.Message
    public final int hashCode() {
        // The cached value is 0 inside the branch, so a null ServerId adds nothing. Example:
        // ChannelId 10 and ServerId 5 give 5 + 370 = 375.
        int hash = this.hashCode;
        if(hash == 0) {
            int channelIdHash = this.ChannelId == null ? 0 : this.ChannelId.hashCode();
            if(this.ServerId != null) {
                hash = this.ServerId.hashCode();
            }
            hash = hash + channelIdHash * 37;
            this.hashCode = hash;
        }
        return hash;
    }
}
