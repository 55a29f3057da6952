/*
 * Immutable Wire protobuf message carrying a required user id, a required ChannelMembership enum
 * value and an optional uint32 SubChannelId. Both constructors end in the private one, and equals
 * and the cached 37-multiplier hashCode use the three declared fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelMembershipChange extends Message {

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    /**
     * The static block at the end of the class sets this to Guest, the constant with wire value 0.
     */
    public static final ChannelMembership DEFAULT_MEMBERSHIP;
    public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.INT32
    )
    public final Integer UserId;
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 2,
            type = Message.Datatype.ENUM
    )
    public final ChannelMembership Membership;
    /**
     * This UINT32 field is held as an Integer, so values over 2147483647 show as negative.
     */
    @ProtoField(
            tag = 3,
            type = Message.Datatype.UINT32
    )
    public final Integer SubChannelId;

    /**
     * This path makes no required-field check, so a null UserId or Membership is accepted here.
     */
    public ChannelMembershipChange(Integer userId, ChannelMembership membership, Integer subChannelId) {
        this(new ChannelMembershipChange$Builder(), userId, membership, subChannelId);
    }

    private ChannelMembershipChange(ChannelMembershipChange$Builder builder, Integer userId, ChannelMembership membership, Integer subChannelId) {
        super(builder);
        this.UserId = userId;
        this.Membership = membership;
        this.SubChannelId = subChannelId;
    }

    ChannelMembershipChange(ChannelMembershipChange$Builder builder) {
        this( builder, builder.UserId, builder.Membership, builder.SubChannelId);
        // super(builder) runs after the fields are set, so the message keeps what the builder carried
        // besides the declared fields.
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ChannelMembershipChange)) {
            return false;
        } else {
            ChannelMembershipChange change = (ChannelMembershipChange) other;
            // The enum constants themselves are compared, so two changes with the same Membership
            // match however they were built.
            return this.equals(this.UserId, change.UserId) && this.equals(this.Membership, change.Membership) && this.equals(this.SubChannelId, change.SubChannelId);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.UserId != null ? this.UserId.hashCode() : 0;
            // Enum hashCode is identity-based, so this hash can differ from one JVM run to the
            // next even for equal messages and should not be persisted.
            result = result * 37 + (this.Membership != null ? this.Membership.hashCode() : 0);
            result = result * 37 + (this.SubChannelId != null ? this.SubChannelId.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    static {
        DEFAULT_MEMBERSHIP = ChannelMembership.Guest;
    }
}
