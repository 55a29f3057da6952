/*
 * Immutable protobuf message holding a user id, a sub-channel id and a boolean flag, all three
 * labeled REQUIRED. Instances come either from the builder's build() or from the public
 * constructor. Both paths end in the private constructor, which gives the base class a builder and
 * stores the values. equals compares the three fields, and hashCode folds them in the same order
 * with multiplier 37 and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubChannelMembershipOp extends Message
{

	private static final long serialVersionUID = 0L;
	/**
	 * These constants are the protobuf defaults for each tag. The instance fields are never filled
	 * from them and stay null unless a value is given.
	 */
	public static final Integer DEFAULT_USERID = Integer.valueOf(0);
	public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
	public static final Boolean DEFAULT_ADDORDELETE = Boolean.valueOf(false);

	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer UserId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer SubChannelId;

	@ProtoField(tag = 3, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
	public final Boolean AddOrDelete;

	public SubChannelMembershipOp(final Integer UserId, final Integer SubChannelId, final Boolean AddOrDelete) {
	    // The fresh empty builder exists only to satisfy super(builder). Unlike build(), this path
	    // runs no required-field check, so null arguments stay null.
	    this(new SubChannelMembershipOp$Builder(), UserId, SubChannelId, AddOrDelete);
	}

	private SubChannelMembershipOp(SubChannelMembershipOp$Builder builder, final Integer UserId, final Integer SubChannelId, final Boolean AddOrDelete) {
	    super(builder);
		this.UserId = UserId;
		this.SubChannelId = SubChannelId;
		this.AddOrDelete = AddOrDelete;
	}

	SubChannelMembershipOp(final SubChannelMembershipOp$Builder builder) {
		this(builder, builder.UserId, builder.SubChannelId, builder.AddOrDelete);
	}

	@Override
	public final boolean equals(final Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SubChannelMembershipOp)) {
			return false;
		}
		final SubChannelMembershipOp o = (SubChannelMembershipOp) other;
		return this.equals(this.UserId, o.UserId) && this.equals(this.SubChannelId, o.SubChannelId) && this.equals(this.AddOrDelete, o.AddOrDelete);
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Example: UserId 5, SubChannelId 7 and AddOrDelete true (Boolean hash 1231) give
			// (5*37+7)*37+1231 = 8335. A computed result of 0 looks uncached, so it is recomputed
			// on every call.
			result = ((((this.UserId != null) ? this.UserId.hashCode() : 0) * 37 + ((this.SubChannelId != null) ? this.SubChannelId.hashCode() : 0)) * 37 + ((this.AddOrDelete != null) ? this.AddOrDelete.hashCode() : 0));
			this.hashCode = result;
		}
		return result;
	}
}
