/*
 * Defines the request message that carries one user id, built either from the id directly or
 * through a builder. Instances are immutable, and equality and hashing depend only on UserId.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserReceivedGift extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_USERID = 0;

	/**
	 * Required unsigned 32-bit field held in a signed Integer, so ids above 2147483647 read as
	 * negative in Java.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
	public final Integer UserId;

	public GetUserReceivedGift(Integer UserId) {
	    this(new GetUserReceivedGift$Builder(), UserId);
	}

	GetUserReceivedGift(GetUserReceivedGift$Builder builder, Integer UserId) {
	    super(builder);
		this.UserId = UserId;
	}

	GetUserReceivedGift(GetUserReceivedGift$Builder builder) {
	    this(builder, builder.UserId);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof GetUserReceivedGift)) return false;
		GetUserReceivedGift o = (GetUserReceivedGift) other;
		return equals(UserId, o.UserId);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		// The hash is cached in the inherited hashCode field; an id of 0 hashes to 0, so it is
		// recomputed on every call.
		return result != 0 ? result : (hashCode = UserId != null ? UserId.hashCode() : 0);
	}
}
