/*
 * Immutable Wire protocol-buffer message that bundles a request id with four repeated lists of
 * warning, reply, promotion and mention notifications under tags 1 to 5. A Builder gathers the id
 * and the lists, and build passes it to the constructor. The constructor stores the id directly
 * and runs each list through the inherited immutableCopyOf helper. Because equals and hashCode
 * walk the lists element by element, two notifications match only when every list holds equal
 * entries in the same order.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Notification extends Message {

	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	/**
	 * The defaults for the repeated fields are empty lists rather than null.
	 */
	public static final List<WarningNotification> DEFAULT_WARNINGS = Collections.emptyList();
	public static final List<ReplyNotification> DEFAULT_REPLYS = Collections.emptyList();
	public static final List<PromotionNotification> DEFAULT_PROMOTIONS = Collections.emptyList();
	public static final List<MentionNotification> DEFAULT_MENTIONS = Collections.emptyList();

	@ProtoField(tag = 1, type = Datatype.BYTES)
	public final ByteString requestid;

	@ProtoField(tag = 2, label = Label.REPEATED)
	public final List<WarningNotification> warnings;

	@ProtoField(tag = 3, label = Label.REPEATED)
	public final List<ReplyNotification> replys;

	@ProtoField(tag = 4, label = Label.REPEATED)
	public final List<PromotionNotification> promotions;

	@ProtoField(tag = 5, label = Label.REPEATED)
	public final List<MentionNotification> mentions;

	/**
	 * Only the four lists pass through immutableCopyOf, while requestid is assigned as it is. The
	 * Builder setters store whatever list reference they are given until build runs.
	 */
	Notification(Builder builder) {
		super(builder);
		this.requestid = builder.requestid;
		this.warnings = immutableCopyOf(builder.warnings);
		this.replys = immutableCopyOf(builder.replys);
		this.promotions = immutableCopyOf(builder.promotions);
		this.mentions = immutableCopyOf(builder.mentions);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof Notification))
			return false;
		Notification o = (Notification) other;
		return equals(requestid, o.requestid) && equals(warnings, o.warnings) && equals(replys, o.replys)
				&& equals(promotions, o.promotions) && equals(mentions, o.mentions);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// List hashes follow the java.util.List contract, so order matters and an empty list
		// hashes to 1. With requestid null and all four lists empty, the steps give 1, 38, 1407
		// and then 52060.
		if (result == 0) {
			result = requestid != null ? requestid.hashCode() : 0;
			result = result * 37 + (warnings != null ? warnings.hashCode() : 0);
			result = result * 37 + (replys != null ? replys.hashCode() : 0);
			result = result * 37 + (promotions != null ? promotions.hashCode() : 0);
			result = result * 37 + (mentions != null ? mentions.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<Notification> {

		public ByteString requestid;
		public List<WarningNotification> warnings;
		public List<ReplyNotification> replys;
		public List<PromotionNotification> promotions;
		public List<MentionNotification> mentions;

		public Builder() {
		}

		/**
		 * Seeds the builder from an existing message, passing each list through copyOf; a null
		 * message leaves the id and all four lists null.
		 */
		public Builder(Notification message) {
			super(message);
			if (message == null)
				return;
			this.requestid = message.requestid;
			this.warnings = copyOf(message.warnings);
			this.replys = copyOf(message.replys);
			this.promotions = copyOf(message.promotions);
			this.mentions = copyOf(message.mentions);
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		public Builder warnings(List<WarningNotification> warnings) {
			this.warnings = warnings;
			return this;
		}

		public Builder replys(List<ReplyNotification> replys) {
			this.replys = replys;
			return this;
		}

		public Builder promotions(List<PromotionNotification> promotions) {
			this.promotions = promotions;
			return this;
		}

		public Builder mentions(List<MentionNotification> mentions) {
			this.mentions = mentions;
			return this;
		}

		@Override
		public Notification build() {
			return new Notification(this);
		}
	}

}
