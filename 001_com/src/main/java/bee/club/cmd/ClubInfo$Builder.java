/*
 * Mutable builder for ClubInfo that holds a Club, a Poi and two counts. Setters store their value
 * and return the builder for chaining, and build() passes it to the ClubInfo constructor.
 */
package bee.club.cmd;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;

public final class ClubInfo$Builder extends Message.Builder<ClubInfo> {

	public Club Club;
	public Poi Poi;
	public Integer ClubLevel;
	public Integer MemberCount;

	public ClubInfo$Builder() {
	}

	/**
	 * A null message leaves all four fields null. Otherwise the nested Club and Poi references are
	 * shared, not copied.
	 */
	public ClubInfo$Builder(ClubInfo message) {
		super(message);
		if (message == null) return;
		this.Club = message.Club;
		this.Poi = message.Poi;
		this.ClubLevel = message.ClubLevel;
		this.MemberCount = message.MemberCount;
	}

	/**
	 * 圈子信息
	 */
	public final ClubInfo$Builder Club(Club Club) {
		this.Club = Club;
		return this;
	}

	/**
	 * POI信息
	 */
	public final ClubInfo$Builder Poi(Poi Poi) {
		this.Poi = Poi;
		return this;
	}

	public final ClubInfo$Builder ClubLevel(Integer ClubLevel) {
		this.ClubLevel = ClubLevel;
		return this;
	}

	/**
	 * 圈子人数
	 */
	public final ClubInfo$Builder MemberCount(Integer MemberCount) {
		this.MemberCount = MemberCount;
		return this;
	}

	@Override
	public final ClubInfo build() {
		return new ClubInfo(this);
	}
}
