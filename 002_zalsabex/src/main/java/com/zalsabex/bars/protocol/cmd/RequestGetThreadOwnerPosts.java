/*
 * Immutable protobuf request with a byte-string request id, a 64-bit thread id and a 32-bit owner
 * id. It is built through the nested Builder and compared and hashed on all three fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestGetThreadOwnerPosts extends Message {

	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	public static final Long DEFAULT_THREADID = (long) 0;
	public static final Integer DEFAULT_OWNERID = 0;

	/**
	 * Tags 1 to 3 fix each field's identity in the encoding. threadid is INT64 and ownerid is
	 * INT32, matching their Long and Integer Java types.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long threadid;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer ownerid;

	private RequestGetThreadOwnerPosts(Builder builder) {
		super(builder);
		this.requestid = builder.requestid;
		this.threadid = builder.threadid;
		this.ownerid = builder.ownerid;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestGetThreadOwnerPosts)) {
			return false;
		}
		RequestGetThreadOwnerPosts o = (RequestGetThreadOwnerPosts) other;
		// All three fields must match for equality, the same set that hashCode folds in.
		return equals(requestid, o.requestid) && equals(threadid, o.threadid) && equals(ownerid, o.ownerid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Example: requestid null, threadid 2 and ownerid 3 give 0, then 0 * 37 + 2 = 2, then 2 *
		// 37 + 3 = 77.
		if (result == 0) {
			result = requestid != null ? requestid.hashCode() : 0;
			result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
			result = result * 37 + (ownerid != null ? ownerid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestGetThreadOwnerPosts> {

		public ByteString requestid;
		public Long threadid;
		public Integer ownerid;

		public Builder() {
		}

		/**
		 * Copying an existing request lets one field, such as ownerid, be changed before building
		 * a new one. A null message gives an empty builder.
		 */
		public Builder(RequestGetThreadOwnerPosts message) {
			super(message);
			if (message == null) {
				return;
			}
			this.requestid = message.requestid;
			this.threadid = message.threadid;
			this.ownerid = message.ownerid;
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		public Builder threadid(Long threadid) {
			this.threadid = threadid;
			return this;
		}

		public Builder ownerid(Integer ownerid) {
			this.ownerid = ownerid;
			return this;
		}

		@Override
		public RequestGetThreadOwnerPosts build() {
			return new RequestGetThreadOwnerPosts(this);
		}
	}
}
