/*
 * Immutable one-field protobuf message holding a request id, built from its builder, with
 * field-wise equality and a cached hash.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestMyClub extends Message {

	public static final String DEFAULT_REQUESTID = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	RequestMyClub(final RequestMyClub$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestMyClub)) {
			return false;
		}
		RequestMyClub o = (RequestMyClub) other;
		return equals(RequestId, o.RequestId);
	}

	@Override
	public final int hashCode() {
		// Zero in the inherited hashCode field means not computed yet, so a null RequestId,
		// hashing to 0, is recomputed each call.
		int hash = hashCode;
		if (hash == 0) {
			hash = (RequestId != null) ? RequestId.hashCode() : 0;
			hashCode = hash;
		}
		return hash;
	}

}
