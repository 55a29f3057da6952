/*
 * Immutable Wire protobuf message carrying a required 64-bit discussion id (tag 1) and a required
 * 32-bit user id (tag 2). Instances come from MemberLeave$Builder through the package-private
 * constructor. Equality compares both fields, and the hash is computed once and then cached.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class MemberLeave extends Message {

	/**
	 * Zero defaults for the two fields; nothing in this class puts them in place of a null.
	 */
	public static final Long DEFAULT_DISCUSSIONID = 0L;
	public static final Integer DEFAULT_USERID = 0;

	/**
	 * Required 
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long DiscussionId;

	/**
	 * Required 
	 */
	@ProtoField(tag = 2, type = INT32, label = REQUIRED)
	public final Integer UserId;

	MemberLeave(MemberLeave$Builder builder) {
		super(builder);
		this.DiscussionId = builder.DiscussionId;
		this.UserId = builder.UserId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof MemberLeave)) return false;
		MemberLeave o = (MemberLeave) other;
		return equals(DiscussionId, o.DiscussionId)
				&& equals(UserId, o.UserId);
	}

	@Override
	public final int hashCode() {
		// The inherited hashCode field caches the hash, and 0 means not yet computed; for example,
		// DiscussionId 1 and UserId 2 give 1*37+2 = 39.
		int result = hashCode;
		if (result == 0) {
			result = DiscussionId != null ? DiscussionId.hashCode() : 0;
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
