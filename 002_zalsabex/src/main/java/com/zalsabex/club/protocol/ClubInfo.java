/*
 * Defines an immutable Wire protocol buffer message pairing a Club record and a Poi record, both
 * nested messages from PBData.bee_club_db, with two INT32 counters. It is filled through its
 * Builder, and equals and a cached hashCode cover the four fields in declaration order.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;

public final class ClubInfo extends Message {

	public static final Integer DEFAULT_CLUBLEVEL = 0;
	public static final Integer DEFAULT_MEMBERCOUNT = 0;

	/**
	 * No type is given, so the annotation's default message datatype applies and Club is encoded
	 * as a nested message; its equality and hash come from the Club class itself.
	 */
	@ProtoField(tag = 1)
	public final Club Club;

	@ProtoField(tag = 2)
	public final Poi Poi;

	@ProtoField(tag = 3, type = INT32)
	public final Integer ClubLevel;

	@ProtoField(tag = 4, type = INT32)
	public final Integer MemberCount;

	ClubInfo(Builder builder) {
		super(builder);
		this.Club = builder.Club;
		this.Poi = builder.Poi;
		this.ClubLevel = builder.ClubLevel;
		this.MemberCount = builder.MemberCount;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ClubInfo)) return false;
		ClubInfo o = (ClubInfo) other;
		return equals(Club, o.Club) && equals(Poi, o.Poi) && equals(ClubLevel, o.ClubLevel) && equals(MemberCount, o.MemberCount);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With only ClubLevel = 2 set, the steps give 0, 0, 2, then 2 * 37 + 0 = 74, which is
			// cached.
			result = Club != null ? Club.hashCode() : 0;
			result = result * 37 + (Poi != null ? Poi.hashCode() : 0);
			result = result * 37 + (ClubLevel != null ? ClubLevel.hashCode() : 0);
			result = result * 37 + (MemberCount != null ? MemberCount.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ClubInfo> {

		public Club Club;
		public Poi Poi;
		public Integer ClubLevel;
		public Integer MemberCount;

		public Builder() {
			super();
		}

		/**
		 * The nested Club and Poi are copied by reference, so the builder and the source message
		 * share those objects.
		 */
		public Builder(ClubInfo message) {
			super(message);
			if (message == null) return;
			this.Club = message.Club;
			this.Poi = message.Poi;
			this.ClubLevel = message.ClubLevel;
			this.MemberCount = message.MemberCount;
		}

		public final Builder Club(Club val) {
			this.Club = val;
			return this;
		}

		public final Builder Poi(Poi val) {
			this.Poi = val;
			return this;
		}

		public final Builder ClubLevel(Integer val) {
			this.ClubLevel = val;
			return this;
		}

		public final Builder MemberCount(Integer val) {
			this.MemberCount = val;
			return this;
		}

		@Override
		public final ClubInfo build() {
			return new ClubInfo(this);
		}
	}
}
