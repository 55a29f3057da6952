/*
 * Immutable protobuf message naming a user to un-kick from a sub-channel, with optional reason
 * text. Both ids are required, and UnKickUser$Builder.build() checks them before calling the
 * package-private constructor. equals and hashCode compare all three fields null-safely.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UnKickUser extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = 0;

    public static final Integer DEFAULT_SUBCHANNELID = 0;

    public static final String DEFAULT_REASON = "";

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer SubChannelId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Reason;

    /**
     * Hands a fresh empty builder to the superclass and assigns the values as given, without the
     * required-field check that build() performs, so null ids can get through here.
     */
    public UnKickUser(Integer UserId, Integer SubChannelId, String Reason) {
        this(new UnKickUser$Builder(), UserId, SubChannelId, Reason);
    }

    UnKickUser(UnKickUser$Builder builder, Integer UserId, Integer SubChannelId, String Reason) {
        super(builder);
        this.UserId = UserId;
        this.SubChannelId = SubChannelId;
        this.Reason = Reason;
    }

    UnKickUser(UnKickUser$Builder builder) {
        this(builder, builder.UserId, builder.SubChannelId, builder.Reason);
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if(other == this) {
            return true;
        }

        if(!(other instanceof UnKickUser)) {
            z = false;
        }
        else {
            UnKickUser user = (UnKickUser)other;
            if(!this.equals(this.UserId, user.UserId) || !this.equals(this.SubChannelId, user.SubChannelId) || !this.equals(this.Reason, user.Reason)) {
                z = false;
            }
        }
        return z;
    }

    @Override  // com.squareup.wire.Message
    public final int hashCode() {
        // Combines the fields as reason + (subChannel + userId*37)*37 and caches the result unless
        // it is 0. Example: UserId 2, SubChannelId 3 and Reason null give (3 + 74)*37 = 2849.
        int hash = this.hashCode;
        if(hash == 0) {
            int reasonHash = 0;
            int userIdHash = this.UserId == null ? 0 : this.UserId.hashCode();
            int subChannelIdHash = this.SubChannelId == null ? 0 : this.SubChannelId.hashCode();
            if(this.Reason != null) {
                reasonHash = this.Reason.hashCode();
            }

            hash = reasonHash + (subChannelIdHash + userIdHash * 37) * 37;
            this.hashCode = hash;
        }
        return hash;
    }
}
