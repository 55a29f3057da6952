/*
 * Immutable Wire message pairing a Club sub-message (tag 1) with two INT32 counters, ClubLevel
 * (tag 2) and MemberCount (tag 3). equals and hashCode walk the three fields in the same order,
 * keeping the hashes of equal messages equal.
 */
package bee.club.cmd;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PoiClubInfo extends Message {

	/**
	 * Defaults for the two counters; the constructor leaves unset fields null rather than using
	 * these.
	 */
	public static final Integer DEFAULT_CLUBLEVEL = 0;
	public static final Integer DEFAULT_MEMBERCOUNT = 0;

	@ProtoField(tag = 1)
	public final Club Club;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClubLevel;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer MemberCount;


	PoiClubInfo(PoiClubInfo$Builder builder) {
		super(builder);
		this.Club = builder.Club;
		this.ClubLevel = builder.ClubLevel;
		this.MemberCount = builder.MemberCount;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PoiClubInfo))
			return false;
		PoiClubInfo thisObj = (PoiClubInfo) o;
		return equals(Club, thisObj.Club) && equals(ClubLevel, thisObj.ClubLevel)
				&& equals(MemberCount, thisObj.MemberCount);
	}

	@Override
	public final int hashCode() {
		// Cached in the inherited hashCode field. Example: Club null, level 3 and count 10 give
		// (0*37+3)*37+10 = 121.
		int result = hashCode;
		if (result == 0) {
			result = (Club != null ? Club.hashCode() : 0);
			result = result * 37 + (ClubLevel != null ? ClubLevel.hashCode() : 0);
			result = result * 37 + (MemberCount != null ? MemberCount.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
