/*
 * Immutable Wire protocol-buffer message carrying a request id, a 64-bit thread id and an integer
 * flag under tags 1 to 3. Callers fill a Builder through its chained setters and call build, whose
 * constructor copies the three builder fields as they are, so unset fields stay null. equals and
 * hashCode then compare and hash those same three fields in tag order.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateThreadFlag extends Message {

	/**
	 * Schema defaults for absent fields; the message keeps null instead of these, because nothing
	 * in the constructor substitutes them.
	 */
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	public static final Long DEFAULT_THREADID = 0L;
	public static final Integer DEFAULT_FLAG = 0;

	@ProtoField(tag = 1, type = Datatype.BYTES)
	public final ByteString requestid;

	@ProtoField(tag = 2, type = Datatype.INT64)
	public final Long threadid;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public final Integer flag;

	UpdateThreadFlag(Builder builder) {
		super(builder);
		this.requestid = builder.requestid;
		this.threadid = builder.threadid;
		this.flag = builder.flag;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof UpdateThreadFlag))
			return false;
		UpdateThreadFlag o = (UpdateThreadFlag) other;
		return equals(requestid, o.requestid) && equals(threadid, o.threadid) && equals(flag, o.flag);
	}

	@Override
	public int hashCode() {
		// Caches in the inherited hashCode field, with zero meaning not yet computed. For example,
		// requestid null, threadid 5 and flag 1 give 0, then 0*37+5=5, then 5*37+1=186.
		int result = hashCode;
		if (result == 0) {
			result = requestid != null ? requestid.hashCode() : 0;
			result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
			result = result * 37 + (flag != null ? flag.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UpdateThreadFlag> {

		public ByteString requestid;
		public Long threadid;
		public Integer flag;

		public Builder() {
		}

		public Builder(UpdateThreadFlag message) {
			super(message);
			if (message == null)
				return;
			this.requestid = message.requestid;
			this.threadid = message.threadid;
			this.flag = message.flag;
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		public Builder threadid(Long threadid) {
			this.threadid = threadid;
			return this;
		}

		public Builder flag(Integer flag) {
			this.flag = flag;
			return this;
		}

		@Override
		public UpdateThreadFlag build() {
			return new UpdateThreadFlag(this);
		}
	}

}
