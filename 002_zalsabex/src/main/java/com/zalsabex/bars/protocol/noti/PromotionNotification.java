/*
 * Immutable Wire protocol-buffer message describing a promotion event: a PromotionType, a bar id,
 * an integer timestamp and a 64-bit thread id under tags 1 to 4. The nested Builder's chained
 * setters fill the values, and build hands the builder to the constructor. The constructor copies
 * the values unchanged, so unset fields stay null. Equality and hashing cover all four fields in
 * tag order.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PromotionNotification extends Message {

	/**
	 * The enum default is the PromotionType value tagged 0; the constructor never substitutes it,
	 * so an unset type reads as null.
	 */
	public static final PromotionType DEFAULT_TYPE = PromotionType.unknownPromotion;
	public static final Integer DEFAULT_BAR_ID = 0;
	public static final Integer DEFAULT_TIMESTAMP = 0;
	public static final Long DEFAULT_THREAD_ID = 0L;

	@ProtoField(tag = 1, type = Datatype.ENUM)
	public final PromotionType type;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public final Integer bar_id;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public final Integer timestamp;

	@ProtoField(tag = 4, type = Datatype.INT64)
	public final Long thread_id;

	PromotionNotification(Builder builder) {
		super(builder);
		this.type = builder.type;
		this.bar_id = builder.bar_id;
		this.timestamp = builder.timestamp;
		this.thread_id = builder.thread_id;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof PromotionNotification))
			return false;
		PromotionNotification o = (PromotionNotification) other;
		return equals(type, o.type) && equals(bar_id, o.bar_id) && equals(timestamp, o.timestamp)
				&& equals(thread_id, o.thread_id);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Enum hashCode is identity-based in Java, so this hash, unlike the hashes of the
			// number fields, can differ between JVM runs even for equal messages.
			result = type != null ? type.hashCode() : 0;
			result = result * 37 + (bar_id != null ? bar_id.hashCode() : 0);
			result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			result = result * 37 + (thread_id != null ? thread_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PromotionNotification> {

		public PromotionType type;
		public Integer bar_id;
		public Integer timestamp;
		public Long thread_id;

		public Builder() {
		}

		public Builder(PromotionNotification message) {
			super(message);
			if (message == null)
				return;
			this.type = message.type;
			this.bar_id = message.bar_id;
			this.timestamp = message.timestamp;
			this.thread_id = message.thread_id;
		}

		public Builder type(PromotionType type) {
			this.type = type;
			return this;
		}

		public Builder bar_id(Integer bar_id) {
			this.bar_id = bar_id;
			return this;
		}

		public Builder timestamp(Integer timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		public Builder thread_id(Long thread_id) {
			this.thread_id = thread_id;
			return this;
		}

		@Override
		public PromotionNotification build() {
			return new PromotionNotification(this);
		}
	}

}
