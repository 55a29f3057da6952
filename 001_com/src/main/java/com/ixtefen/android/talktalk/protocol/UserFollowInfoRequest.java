/*
 * Immutable Wire message carrying a single required UINT32 UserId; equality and hashing depend on
 * that field alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserFollowInfoRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_USERID = 0;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 1)
	public final Integer UserId;

	/**
	 * No required-field check runs on this path, so a null UserId is stored as given.
	 */
	public UserFollowInfoRequest(Integer UserId) {
	    this(new UserFollowInfoRequest$Builder(), UserId);
	}

	UserFollowInfoRequest(UserFollowInfoRequest$Builder builder, Integer UserId) {
	    super(builder);
		this.UserId = UserId;
	}

	UserFollowInfoRequest(UserFollowInfoRequest$Builder builder) {
	    this(builder, builder.UserId);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserFollowInfoRequest)) {
			return false;
		}
		UserFollowInfoRequest o = (UserFollowInfoRequest) other;
		return equals(UserId, o.UserId);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash is just Integer's hash: UserId 5 hashes to 5, while a null UserId gives 0,
			// which is never cached.
			result = UserId != null ? UserId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

}
