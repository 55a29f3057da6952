/*
 * Defines an immutable Wire protocol buffer message with eleven optional fields: identifiers, a
 * raw byte payload, two tag strings, a type code, raw option bytes, a sender id, a timestamp and a
 * check-in flag. Callers fill the mutable Builder with chained setters and call build(). Its
 * package-private constructor copies each builder field into a final field. A Builder seeded from
 * an existing message yields a modified copy. equals and a cached hashCode walk the same eleven
 * fields in declaration order.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class ClubChat extends Message {

	/**
	 * These hold the proto default for each field, but nothing in this class applies them, so a
	 * field the builder never set is null in the built message.
	 */
	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_CLUBID = 0;
	public static final Long DEFAULT_MSGID = 0L;
	public static final ByteString DEFAULT_MSG = ByteString.EMPTY;
	public static final String DEFAULT_METATAG = "";
	public static final String DEFAULT_SUBMETATAG = "";
	public static final Integer DEFAULT_TYPE = 0;
	public static final ByteString DEFAULT_OPTIONS = ByteString.EMPTY;
	public static final Integer DEFAULT_FROMUSERID = 0;
	public static final Integer DEFAULT_TIMESTAMP = 0;
	public static final Boolean DEFAULT_ISCHECKIN = false;

	/**
	 * The tag is the field number on the wire and type picks the proto encoding; changing either
	 * breaks decoding of bytes written with the old value.
	 */
	@ProtoField(tag = 1, type = STRING)
	public final String RequestId;

	@ProtoField(tag = 2, type = INT32)
	public final Integer ClubId;

	@ProtoField(tag = 3, type = INT64)
	public final Long MsgId;

	/**
	 * Msg and Options carry uninterpreted bytes as Wire ByteString values, and the builder and the
	 * built message share the same instance.
	 */
	@ProtoField(tag = 4, type = BYTES)
	public final ByteString Msg;

	@ProtoField(tag = 5, type = STRING)
	public final String MetaTag;

	@ProtoField(tag = 6, type = STRING)
	public final String SubMetaTag;

	@ProtoField(tag = 7, type = INT32)
	public final Integer Type;

	@ProtoField(tag = 8, type = BYTES)
	public final ByteString Options;

	@ProtoField(tag = 9, type = INT32)
	public final Integer FromUserId;

	@ProtoField(tag = 10, type = INT32)
	public final Integer Timestamp;

	@ProtoField(tag = 11, type = BOOL)
	public final Boolean IsCheckIn;

	/**
	 * super(builder) has to come first; each field is then copied by reference with no null check,
	 * default substitution or validation.
	 */
	ClubChat(Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.ClubId = builder.ClubId;
		this.MsgId = builder.MsgId;
		this.Msg = builder.Msg;
		this.MetaTag = builder.MetaTag;
		this.SubMetaTag = builder.SubMetaTag;
		this.Type = builder.Type;
		this.Options = builder.Options;
		this.FromUserId = builder.FromUserId;
		this.Timestamp = builder.Timestamp;
		this.IsCheckIn = builder.IsCheckIn;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ClubChat)) return false;
		ClubChat o = (ClubChat) other;
		// Each pair goes through Message's two-argument equals helper, so null matches only null;
		// a message with ClubId null is therefore not equal to one with ClubId 0.
		return equals(RequestId, o.RequestId) && equals(ClubId, o.ClubId) && equals(MsgId, o.MsgId) && equals(Msg, o.Msg) && equals(MetaTag, o.MetaTag) && equals(SubMetaTag, o.SubMetaTag) && equals(Type, o.Type) && equals(Options, o.Options) && equals(FromUserId, o.FromUserId) && equals(Timestamp, o.Timestamp) && equals(IsCheckIn, o.IsCheckIn);
	}

	@Override
	public final int hashCode() {
		// Message's hashCode field caches the result, with 0 meaning not yet computed, so a
		// message whose fields hash to 0, such as one with every field null, recomputes on each
		// call. Each step multiplies by 37 and adds the next field's hash, so with only ClubId = 3
		// set the result is 3 * 37^9 with int wraparound.
		int result = hashCode;
		if (result == 0) {
			result = RequestId != null ? RequestId.hashCode() : 0;
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
			result = result * 37 + (Msg != null ? Msg.hashCode() : 0);
			result = result * 37 + (MetaTag != null ? MetaTag.hashCode() : 0);
			result = result * 37 + (SubMetaTag != null ? SubMetaTag.hashCode() : 0);
			result = result * 37 + (Type != null ? Type.hashCode() : 0);
			result = result * 37 + (Options != null ? Options.hashCode() : 0);
			result = result * 37 + (FromUserId != null ? FromUserId.hashCode() : 0);
			result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
			result = result * 37 + (IsCheckIn != null ? IsCheckIn.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ClubChat> {

		public String RequestId;
		public Integer ClubId;
		public Long MsgId;
		public ByteString Msg;
		public String MetaTag;
		public String SubMetaTag;
		public Integer Type;
		public ByteString Options;
		public Integer FromUserId;
		public Integer Timestamp;
		public Boolean IsCheckIn;

		public Builder() {
			super();
		}

		/**
		 * A null message leaves every field null, the same as the no-argument constructor.
		 */
		public Builder(ClubChat message) {
			super(message);
			if (message == null) return;
			this.RequestId = message.RequestId;
			this.ClubId = message.ClubId;
			this.MsgId = message.MsgId;
			this.Msg = message.Msg;
			this.MetaTag = message.MetaTag;
			this.SubMetaTag = message.SubMetaTag;
			this.Type = message.Type;
			this.Options = message.Options;
			this.FromUserId = message.FromUserId;
			this.Timestamp = message.Timestamp;
			this.IsCheckIn = message.IsCheckIn;
		}

		public final Builder RequestId(String val) {
			this.RequestId = val;
			return this;
		}

		public final Builder ClubId(Integer val) {
			this.ClubId = val;
			return this;
		}

		public final Builder MsgId(Long val) {
			this.MsgId = val;
			return this;
		}

		public final Builder Msg(ByteString val) {
			this.Msg = val;
			return this;
		}

		public final Builder MetaTag(String val) {
			this.MetaTag = val;
			return this;
		}

		public final Builder SubMetaTag(String val) {
			this.SubMetaTag = val;
			return this;
		}

		public final Builder Type(Integer val) {
			this.Type = val;
			return this;
		}

		public final Builder Options(ByteString val) {
			this.Options = val;
			return this;
		}

		public final Builder FromUserId(Integer val) {
			this.FromUserId = val;
			return this;
		}

		public final Builder Timestamp(Integer val) {
			this.Timestamp = val;
			return this;
		}

		public final Builder IsCheckIn(Boolean val) {
			this.IsCheckIn = val;
			return this;
		}

		/**
		 * Each call makes a new message from the builder's current values, so the builder can be
		 * changed and built again.
		 */
		@Override
		public final ClubChat build() {
			return new ClubChat(this);
		}
	}
}
