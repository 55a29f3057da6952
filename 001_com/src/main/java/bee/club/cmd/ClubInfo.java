/*
 * Immutable protocol-buffer message that pairs a nested Club and Poi with a level and a member
 * count under tags 1 to 4. It is built only from ClubInfo$Builder, and equals and hashCode use all
 * four fields in tag order.
 */
package bee.club.cmd;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubInfo extends Message {

	/**
	 * Only the two integer fields have default constants, and the constructor applies neither, so
	 * unset fields stay null.
	 */
	public static final Integer DEFAULT_CLUBLEVEL = 0;
	public static final Integer DEFAULT_MEMBERCOUNT = 0;

	/**
	 * 圈子信息
	 */
	@ProtoField(tag = 1)
	public final Club Club;

	/**
	 * POI信息
	 */
	@ProtoField(tag = 2)
	public final Poi Poi;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer ClubLevel;

	/**
	 * 圈子人数
	 */
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer MemberCount;

	ClubInfo(ClubInfo$Builder builder) {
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
		return equals(Club, o.Club)
				&& equals(Poi, o.Poi)
				&& equals(ClubLevel, o.ClubLevel)
				&& equals(MemberCount, o.MemberCount);
	}

	/**
	 * Caches the result in the inherited hashCode field and hashes the fields in tag order, with
	 * null counting as 0 and each step multiplying by 37. An all-null message hashes to 0 and is
	 * therefore recomputed on every call.
	 */
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result != 0) return result;
		result = Club != null ? Club.hashCode() : 0;
		result = result * 37 + (Poi != null ? Poi.hashCode() : 0);
		result = result * 37 + (ClubLevel != null ? ClubLevel.hashCode() : 0);
		result = result * 37 + (MemberCount != null ? MemberCount.hashCode() : 0);
		return hashCode = result;
	}

}
