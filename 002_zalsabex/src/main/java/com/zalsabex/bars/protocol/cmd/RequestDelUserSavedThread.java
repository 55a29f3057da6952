/*
 * Immutable two-field protobuf request pairing a byte-string request id with a 64-bit thread id.
 * It is assembled through the nested Builder and compared and hashed on both fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestDelUserSavedThread extends Message {

	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	public static final Long DEFAULT_THREADID = (long) 0;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long threadid;

	/**
	 * Private, so build() is the only way to create an instance.
	 */
	private RequestDelUserSavedThread(Builder builder) {
		super(builder);
		this.requestid = builder.requestid;
		this.threadid = builder.threadid;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestDelUserSavedThread)) {
			return false;
		}
		RequestDelUserSavedThread o = (RequestDelUserSavedThread) other;
		return equals(requestid, o.requestid) && equals(threadid, o.threadid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Recomputed while the cache is 0. With requestid null and threadid 5, the result is 0 *
		// 37 + 5 = 5, since Long 5 hashes to 5.
		if (result == 0) {
			result = requestid != null ? requestid.hashCode() : 0;
			result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestDelUserSavedThread> {

		public ByteString requestid;
		public Long threadid;

		public Builder() {
		}

		/**
		 * A null message gives an empty builder with both fields null.
		 */
		public Builder(RequestDelUserSavedThread message) {
			super(message);
			if (message == null) {
				return;
			}
			this.requestid = message.requestid;
			this.threadid = message.threadid;
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		public Builder threadid(Long threadid) {
			this.threadid = threadid;
			return this;
		}

		@Override
		public RequestDelUserSavedThread build() {
			return new RequestDelUserSavedThread(this);
		}
	}
}
