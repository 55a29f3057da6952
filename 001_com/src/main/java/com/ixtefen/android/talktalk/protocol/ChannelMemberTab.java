/*
 * Immutable Wire protobuf message for a member entry with four required fields, three int32 and
 * one uint32, all held as Integer. The builder's build() checks that none is null, while the
 * public constructor does not; both end in the private constructor. equals compares the four
 * fields, and hashCode combines them with multiplier 37 and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelMemberTab extends Message {

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_MEMBERSHIP = Integer.valueOf(0);
    public static final Integer DEFAULT_CONTRIBUTION = Integer.valueOf(0);
    public static final Integer DEFAULT_JOINDATE = Integer.valueOf(0);
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.INT32
    )
    public final Integer UserId;
    /**
     * Membership is a plain int32 here, not the ChannelMembership enum, so any integer is stored
     * without checking.
     */
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 2,
            type = Message.Datatype.INT32
    )
    public final Integer Membership;
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 3,
            type = Message.Datatype.INT32
    )
    public final Integer Contribution;
    /**
     * This UINT32 field is held in a Java Integer, so wire values above 2147483647 read back as
     * negative numbers.
     */
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 4,
            type = Message.Datatype.UINT32
    )
    public final Integer JoinDate;

    /**
     * This path skips checkRequiredFields, so nulls in any of the four fields get through.
     */
    public ChannelMemberTab(Integer userId, Integer membership, Integer contribution, Integer joinDate) {
        this(new ChannelMemberTab$Builder(), userId, membership, contribution, joinDate);
    }

    private ChannelMemberTab(ChannelMemberTab$Builder builder, Integer userId, Integer membership, Integer contribution, Integer joinDate) {
        super(builder);
        this.UserId = userId;
        this.Membership = membership;
        this.Contribution = contribution;
        this.JoinDate = joinDate;
    }

    ChannelMemberTab(ChannelMemberTab$Builder builder) {
        this( builder, builder.UserId, builder.Membership, builder.Contribution, builder.JoinDate);
        // super(builder) runs after the fields are set, so the message keeps what the builder carried
        // besides the declared fields.
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ChannelMemberTab)) {
            return false;
        } else {
            ChannelMemberTab tab = (ChannelMemberTab) other;
            return this.equals(this.UserId, tab.UserId) && this.equals(this.Membership, tab.Membership) && this.equals(this.Contribution, tab.Contribution) && this.equals(this.JoinDate, tab.JoinDate);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: UserId 1, Membership 0, Contribution 0 and JoinDate 0 give 1, 37, 1369,
            // then 50653. The result is cached unless it is 0.
            result = this.UserId != null ? this.UserId.hashCode() : 0;
            result = result * 37 + (this.Membership != null ? this.Membership.hashCode() : 0);
            result = result * 37 + (this.Contribution != null ? this.Contribution.hashCode() : 0);
            result = result * 37 + (this.JoinDate != null ? this.JoinDate.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
