/*
 * Mutable builder for PoiClubInfo: setters store a Club, its level and its member count and return
 * this for chaining, and build() passes the builder to the message constructor, which copies the
 * three fields as set.
 */
package bee.club.cmd;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;

public final class PoiClubInfo$Builder extends Message.Builder<PoiClubInfo> {

	public Club Club;

	public Integer ClubLevel;

	public Integer MemberCount;


	public PoiClubInfo$Builder() {
		super();
	}

	/**
	 * A null message leaves all three fields null.
	 */
	public PoiClubInfo$Builder(final PoiClubInfo message) {
		super(message);
		if (message != null) {
			this.Club = message.Club;
			this.ClubLevel = message.ClubLevel;
			this.MemberCount = message.MemberCount;

		}
	}

	public final PoiClubInfo$Builder Club(final Club Club) {
		this.Club = Club;
		return this;
	}

	public final PoiClubInfo$Builder ClubLevel(final Integer ClubLevel) {
		this.ClubLevel = ClubLevel;
		return this;
	}

	public final PoiClubInfo$Builder MemberCount(final Integer MemberCount) {
		this.MemberCount = MemberCount;
		return this;
	}

	@Override
	public final PoiClubInfo build() {
		return new PoiClubInfo(this);
	}
}
