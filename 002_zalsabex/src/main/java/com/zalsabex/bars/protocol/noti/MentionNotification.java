/*
 * Immutable Wire protocol-buffer message describing a mention: user id, bar id, thread id, post id
 * and a timestamp under tags 1 to 5, with the thread and post ids as 64-bit values and the rest as
 * 32-bit. It is built through the nested Builder, whose setters each return the builder for
 * chaining. Its build passes the builder to the constructor, which takes the values as they are.
 * Instances are collected in the mentions list of Notification, so that message's equality and
 * hash depend on these methods.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MentionNotification extends Message {

	/**
	 * Defaults the schema assigns to absent fields; unset fields in the message itself stay null.
	 */
	public static final Integer DEFAULT_USERID = 0;
	public static final Integer DEFAULT_BAR_ID = 0;
	public static final Long DEFAULT_THREAD_ID = 0L;
	public static final Long DEFAULT_POST_ID = 0L;
	public static final Integer DEFAULT_TIMESTAMP = 0;

	@ProtoField(tag = 1, type = Datatype.INT32)
	public final Integer userid;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public final Integer bar_id;

	@ProtoField(tag = 3, type = Datatype.INT64)
	public final Long thread_id;

	@ProtoField(tag = 4, type = Datatype.INT64)
	public final Long post_id;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public final Integer timestamp;

	MentionNotification(Builder builder) {
		super(builder);
		this.userid = builder.userid;
		this.bar_id = builder.bar_id;
		this.thread_id = builder.thread_id;
		this.post_id = builder.post_id;
		this.timestamp = builder.timestamp;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MentionNotification))
			return false;
		MentionNotification o = (MentionNotification) other;
		return equals(userid, o.userid) && equals(bar_id, o.bar_id) && equals(thread_id, o.thread_id)
				&& equals(post_id, o.post_id) && equals(timestamp, o.timestamp);
	}

	@Override
	public int hashCode() {
		// The cached value lives in the inherited hashCode field. Because the class is final and
		// every field is final and holds an immutable boxed number, the cache cannot go stale; a
		// zero result is simply computed again on the next call.
		int result = hashCode;
		if (result == 0) {
			result = userid != null ? userid.hashCode() : 0;
			result = result * 37 + (bar_id != null ? bar_id.hashCode() : 0);
			result = result * 37 + (thread_id != null ? thread_id.hashCode() : 0);
			result = result * 37 + (post_id != null ? post_id.hashCode() : 0);
			result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MentionNotification> {

		public Integer userid;
		public Integer bar_id;
		public Long thread_id;
		public Long post_id;
		public Integer timestamp;

		public Builder() {
		}

		/**
		 * Starts from an existing message so that a caller can change one field; a null message
		 * starts the builder empty.
		 */
		public Builder(MentionNotification message) {
			super(message);
			if (message == null)
				return;
			this.userid = message.userid;
			this.bar_id = message.bar_id;
			this.thread_id = message.thread_id;
			this.post_id = message.post_id;
			this.timestamp = message.timestamp;
		}

		public Builder userid(Integer userid) {
			this.userid = userid;
			return this;
		}

		public Builder bar_id(Integer bar_id) {
			this.bar_id = bar_id;
			return this;
		}

		public Builder thread_id(Long thread_id) {
			this.thread_id = thread_id;
			return this;
		}

		public Builder post_id(Long post_id) {
			this.post_id = post_id;
			return this;
		}

		public Builder timestamp(Integer timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		@Override
		public MentionNotification build() {
			return new MentionNotification(this);
		}
	}

}
