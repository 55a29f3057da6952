/*
 * Immutable protobuf message answering an un-kick with the affected user id and sub-channel id,
 * both required int32 fields. It comes from UnKickUserResult$Builder or from the public
 * constructor, which skips the required-field check. equals and hashCode use both ids and treat
 * two nulls as equal.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UnKickUserResult extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = 0;

    public static final Integer DEFAULT_SUBCHANNELID = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer SubChannelId;

    public UnKickUserResult(Integer UserId, Integer SubChannelId) {
        this(new UnKickUserResult$Builder(), UserId, SubChannelId);
    }

    UnKickUserResult(UnKickUserResult$Builder builder, Integer UserId, Integer SubChannelId) {
        super(builder);
        this.UserId = UserId;
        this.SubChannelId = SubChannelId;
    }

    UnKickUserResult(UnKickUserResult$Builder builder) {
        this(builder, builder.UserId, builder.SubChannelId);
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if(other == this) {
            return true;
        }

        if(!(other instanceof UnKickUserResult)) {
            z = false;
        }
        else {
            UnKickUserResult result = (UnKickUserResult)other;
            if(!this.equals(this.UserId, result.UserId) || !this.equals(this.SubChannelId, result.SubChannelId)) {
                z = false;
            }
        }
        return z;
    }

    @Override  // com.squareup.wire.Message
    public final int hashCode() {
        // Starts from the cached value, which is 0 inside the branch, so a null SubChannelId adds
        // nothing. Example: UserId 3 and SubChannelId 4 give 4 + 3*37 = 115, which is stored for
        // later calls unless the sum is 0.
        int hash = this.hashCode;
        if(hash == 0) {
            int userIdHash = this.UserId == null ? 0 : this.UserId.hashCode();
            if(this.SubChannelId != null) {
                hash = this.SubChannelId.hashCode();
            }
            hash = hash + userIdHash * 37;
            this.hashCode = hash;
        }
        return hash;
    }
}
