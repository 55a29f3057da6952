/*
 * Builder for PoiClubsInfo, holding a Poi, a list of PoiClubInfo entries and two counters until
 * build() hands them to the message constructor.
 */
package bee.club.cmd;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;

import java.util.List;

public final class PoiClubsInfo$Builder extends Message.Builder<PoiClubsInfo> {

	public Poi Poi;

	public List<PoiClubInfo> Club;

	public Integer ReturnNumber;

	public Integer TotalNumber;

	public PoiClubsInfo$Builder() {
		super();
	}

	public PoiClubsInfo$Builder(final PoiClubsInfo message) {
		super(message);
		if (message != null) {
			this.Poi = message.Poi;
			// Copied into a new ArrayList so adding to or removing from this builder's list leaves
			// the source message's list untouched; a null list stays null.
			this.Club = (message.Club == null ? null : new java.util.ArrayList<>(message.Club));
			this.ReturnNumber = message.ReturnNumber;
			this.TotalNumber = message.TotalNumber;
		}
	}

	public final PoiClubsInfo$Builder Poi(final Poi Poi) {
		this.Poi = Poi;
		return this;
	}

	/**
	 * Stores the caller's list itself, not a copy, with no null or element checks.
	 */
	public final PoiClubsInfo$Builder Club(final List<PoiClubInfo> Club) {
		this.Club = Club;
		return this;
	}

	public final PoiClubsInfo$Builder ReturnNumber(final Integer ReturnNumber) {
		this.ReturnNumber = ReturnNumber;
		return this;
	}

	public final PoiClubsInfo$Builder TotalNumber(final Integer TotalNumber) {
		this.TotalNumber = TotalNumber;
		return this;
	}

	@Override
	public final PoiClubsInfo build() {
		return new PoiClubsInfo(this);
	}
}
