/*
 * Immutable protobuf request whose only field is a byte-string request id, created through the
 * nested Builder.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestGetSavedThreads extends Message {

	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	private RequestGetSavedThreads(Builder builder) {
		super(builder);
		// The request id is stored as given, so an unset builder field yields null rather than
		// DEFAULT_REQUESTID.
		this.requestid = builder.requestid;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestGetSavedThreads)) {
			return false;
		}
		RequestGetSavedThreads o = (RequestGetSavedThreads) other;
		return equals(requestid, o.requestid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With a single field, the hash is just that field's hash, or 0 when it is null.
			// Because 0 is also the not-yet-computed marker, that case is recomputed on each call.
			result = requestid != null ? requestid.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestGetSavedThreads> {

		public ByteString requestid;

		public Builder() {
		}

		public Builder(RequestGetSavedThreads message) {
			super(message);
			if (message == null) {
				return;
			}
			this.requestid = message.requestid;
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		@Override
		public RequestGetSavedThreads build() {
			return new RequestGetSavedThreads(this);
		}
	}
}
