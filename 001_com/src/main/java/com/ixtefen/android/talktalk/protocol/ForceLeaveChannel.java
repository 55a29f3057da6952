/*
 * Immutable Wire protobuf message with two required signed 32-bit fields, BanType and UserId, plus
 * an optional Reason string and an optional AdminId. Instances come from
 * ForceLeaveChannel$Builder.build(), which checks the required pair, or from the public
 * constructor, which does not. Either way the package-private constructor stores the values, and
 * equals and the cached hashCode use just these four fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ForceLeaveChannel extends Message {

    /**
     * None of the DEFAULT_ values replace null fields in this class, so an unset Reason or AdminId
     * stays null.
     */
    public static final String DEFAULT_REASON = "";
    public static final Integer DEFAULT_BANTYPE = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_ADMINID = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(
            tag = 1,
            type = Message.Datatype.INT32,
            label = Message.Label.REQUIRED
    )
    public final Integer BanType;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.INT32,
            label = Message.Label.REQUIRED
    )
    public final Integer UserId;
    /**
     * The tags jump from 2 to 4, so no field here uses tag 3, and Wire keeps an incoming tag 3
     * among the unknown fields.
     */
    @ProtoField(
            tag = 4,
            type = Message.Datatype.STRING
    )
    public final String Reason;
    @ProtoField(
            tag = 5,
            type = Message.Datatype.INT32
    )
    public final Integer AdminId;

    public ForceLeaveChannel(Integer BanType, Integer UserId, String Reason, Integer AdminId) {
        this(new ForceLeaveChannel$Builder(), BanType, UserId, Reason, AdminId);
    }

    ForceLeaveChannel(ForceLeaveChannel$Builder builder, Integer BanType, Integer UserId, String Reason, Integer AdminId) {
        super(builder);
        this.BanType = BanType;
        this.UserId = UserId;
        this.Reason = Reason;
        this.AdminId = AdminId;
    }

    /**
     * super(builder) hands the builder to the Wire base class, which also carries over any unknown
     * fields the builder holds.
     */
    ForceLeaveChannel(ForceLeaveChannel$Builder builder) {
        this(builder, builder.BanType, builder.UserId, builder.Reason, builder.AdminId);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ForceLeaveChannel)) {
            return false;
        } else {
            ForceLeaveChannel o = (ForceLeaveChannel) other;
            return equals(this.BanType, o.BanType) && equals(this.UserId, o.UserId) && equals(this.Reason, o.Reason) && equals(this.AdminId, o.AdminId);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        // Zero means not cached. With BanType 1, UserId 2, Reason null and AdminId 3, the steps
        // give (1*37+2)*37+0 = 1443 and then 1443*37+3 = 53394.
        if (result == 0) {
            result = this.BanType != null ? this.BanType.hashCode() : 0;
            result = (result * 37 + (this.UserId != null ? this.UserId.hashCode() : 0)) * 37 + (this.Reason != null ? this.Reason.hashCode() : 0);
            result = result * 37 + (this.AdminId != null ? this.AdminId.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
