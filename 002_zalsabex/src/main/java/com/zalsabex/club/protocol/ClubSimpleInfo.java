/*
 * Defines an immutable Wire protocol buffer message with nine optional scalar fields: a club id,
 * three separate version counters, type and status codes, an UnderReview flag, an Opt code and a
 * member count. Values enter through the chained Builder, and build() copies them into final
 * fields. equals and a cached hashCode compare and mix all nine fields. Every field except the
 * flag is INT32.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;

public final class ClubSimpleInfo extends Message {

	/**
	 * These hold the proto defaults, but an unset field stays null in the built message, so code
	 * reading Status or UnderReview has to handle null before comparing with these constants.
	 */
	public static final Integer DEFAULT_CLUBID = 0;
	public static final Integer DEFAULT_VERSION = 0;
	public static final Integer DEFAULT_MEMBERVERSION = 0;
	public static final Integer DEFAULT_BUZZVERSION = 0;
	public static final Integer DEFAULT_TYPE = 0;
	public static final Integer DEFAULT_STATUS = 0;
	public static final Boolean DEFAULT_UNDERREVIEW = false;
	public static final Integer DEFAULT_OPT = 0;
	public static final Integer DEFAULT_MEMBERCOUNT = 0;

	@ProtoField(tag = 1, type = INT32)
	public final Integer ClubId;

	/**
	 * Version, MemberVersion and BuzzVersion are independent INT32 values at tags 2 to 4; nothing
	 * in this class ties one to another.
	 */
	@ProtoField(tag = 2, type = INT32)
	public final Integer Version;

	@ProtoField(tag = 3, type = INT32)
	public final Integer MemberVersion;

	@ProtoField(tag = 4, type = INT32)
	public final Integer BuzzVersion;

	@ProtoField(tag = 5, type = INT32)
	public final Integer Type;

	@ProtoField(tag = 6, type = INT32)
	public final Integer Status;

	/**
	 * UnderReview is the only BOOL field; null, false and true are three distinct states for
	 * equals and hashCode.
	 */
	@ProtoField(tag = 7, type = BOOL)
	public final Boolean UnderReview;

	@ProtoField(tag = 8, type = INT32)
	public final Integer Opt;

	@ProtoField(tag = 9, type = INT32)
	public final Integer MemberCount;

	/**
	 * After super(builder), the nine builder fields are copied by reference; no field is checked
	 * or defaulted.
	 */
	ClubSimpleInfo(Builder builder) {
		super(builder);
		this.ClubId = builder.ClubId;
		this.Version = builder.Version;
		this.MemberVersion = builder.MemberVersion;
		this.BuzzVersion = builder.BuzzVersion;
		this.Type = builder.Type;
		this.Status = builder.Status;
		this.UnderReview = builder.UnderReview;
		this.Opt = builder.Opt;
		this.MemberCount = builder.MemberCount;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ClubSimpleInfo)) return false;
		ClubSimpleInfo o = (ClubSimpleInfo) other;
		// Equal only when all nine fields match pairwise, so MemberCount null and MemberCount 0
		// differ.
		return equals(ClubId, o.ClubId) && equals(Version, o.Version) && equals(MemberVersion, o.MemberVersion) && equals(BuzzVersion, o.BuzzVersion) && equals(Type, o.Type) && equals(Status, o.Status) && equals(UnderReview, o.UnderReview) && equals(Opt, o.Opt) && equals(MemberCount, o.MemberCount);
	}

	@Override
	public final int hashCode() {
		// Cached with 0 meaning not computed. With only ClubId = 1 and Status = 2 set, the result
		// is 1 * 37^8 + 2 * 37^3 before int wraparound, since Status is the sixth of nine fields.
		int result = hashCode;
		if (result == 0) {
			result = ClubId != null ? ClubId.hashCode() : 0;
			result = result * 37 + (Version != null ? Version.hashCode() : 0);
			result = result * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
			result = result * 37 + (BuzzVersion != null ? BuzzVersion.hashCode() : 0);
			result = result * 37 + (Type != null ? Type.hashCode() : 0);
			result = result * 37 + (Status != null ? Status.hashCode() : 0);
			result = result * 37 + (UnderReview != null ? UnderReview.hashCode() : 0);
			result = result * 37 + (Opt != null ? Opt.hashCode() : 0);
			result = result * 37 + (MemberCount != null ? MemberCount.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ClubSimpleInfo> {

		public Integer ClubId;
		public Integer Version;
		public Integer MemberVersion;
		public Integer BuzzVersion;
		public Integer Type;
		public Integer Status;
		public Boolean UnderReview;
		public Integer Opt;
		public Integer MemberCount;

		public Builder() {
			super();
		}

		/**
		 * A null source leaves every field null.
		 */
		public Builder(ClubSimpleInfo message) {
			super(message);
			if (message == null) return;
			this.ClubId = message.ClubId;
			this.Version = message.Version;
			this.MemberVersion = message.MemberVersion;
			this.BuzzVersion = message.BuzzVersion;
			this.Type = message.Type;
			this.Status = message.Status;
			this.UnderReview = message.UnderReview;
			this.Opt = message.Opt;
			this.MemberCount = message.MemberCount;
		}

		public final Builder ClubId(Integer val) {
			this.ClubId = val;
			return this;
		}

		public final Builder Version(Integer val) {
			this.Version = val;
			return this;
		}

		public final Builder MemberVersion(Integer val) {
			this.MemberVersion = val;
			return this;
		}

		public final Builder BuzzVersion(Integer val) {
			this.BuzzVersion = val;
			return this;
		}

		public final Builder Type(Integer val) {
			this.Type = val;
			return this;
		}

		public final Builder Status(Integer val) {
			this.Status = val;
			return this;
		}

		public final Builder UnderReview(Boolean val) {
			this.UnderReview = val;
			return this;
		}

		public final Builder Opt(Integer val) {
			this.Opt = val;
			return this;
		}

		public final Builder MemberCount(Integer val) {
			this.MemberCount = val;
			return this;
		}

		/**
		 * Builds a fresh message on each call from the current builder values.
		 */
		@Override
		public final ClubSimpleInfo build() {
			return new ClubSimpleInfo(this);
		}
	}
}
