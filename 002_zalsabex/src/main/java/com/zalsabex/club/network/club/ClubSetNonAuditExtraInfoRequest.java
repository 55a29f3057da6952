/*
 * Updates the non-audited extras of a club. A cover id and rank titles are serialized into a
 * LocalClubNoAuditExtraInfo blob and placed in a Club record that otherwise holds only the club
 * id. Each of the three constructors gathers the id, cover and titles and passes them to init, and
 * getNetworkPacket wraps the record in an UpdateClub message with UnderReview false.
 */
package com.zalsabex.club.network.club;

import LocalApp.AuthCache.LocalClubNoAuditExtraInfo;

import PBData.bee_club_db.Club;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.UpdateClub;
import com.veltenex.callsignal.FramedPacket;
import com.squareup.wire.ByteString;

import java.util.List;

public class ClubSetNonAuditExtraInfoRequest extends TCPNetworkRequest {
	
	private Club mClub;

	/**
	 * Sets a new cover and keeps the titles that clubInfo already holds.
	 */
	public ClubSetNonAuditExtraInfoRequest(BTClubInfo clubInfo, long buzzCoverId) {
		super(".CLUB_UPDATE");
		init(clubInfo.getClubId(), buzzCoverId, clubInfo.getTitles());
	}
	
	/**
	 * Takes the cover from a BTClubInfo built from the id, so only the titles are newly supplied.
	 */
	public ClubSetNonAuditExtraInfoRequest(int clubId, List<String> rankTitleList) {
		super(".CLUB_UPDATE");
		BTClubInfo clubInfo = new BTClubInfo(clubId);
		init(clubId, clubInfo.getBuzzCoverId(), rankTitleList);
	}

	public ClubSetNonAuditExtraInfoRequest(BTClubInfo clubInfo, List<String> rankTitleList) {
		super(".CLUB_UPDATE");
		init(clubInfo.getClubId(), clubInfo.getBuzzCoverId(), rankTitleList);
	}
	
	private void init(int clubId, long buzzCoverId, List<String> rankTitleList)
	{
		Club.Builder builder = new Club.Builder();
		builder.clubid(clubId);
		LocalClubNoAuditExtraInfo.Builder extraBuilder = new LocalClubNoAuditExtraInfo.Builder();
		// The cover and titles are always written together, so the caller must pass the current
		// value of whichever one it is not changing.
		extraBuilder.cover(buzzCoverId).rankTitles(rankTitleList);
		builder.noauditprotoinfo(ByteString.of(extraBuilder.build().toByteArray()));
		mClub =  builder.build();
	}

	@Override
	protected FramedPacket getNetworkPacket() {
		UpdateClub.Builder req = new UpdateClub.Builder();
		req.RequestId(getId().toDecimalString());
		req.ClubInfo(mClub);
		req.UnderReview(false);
		return new FramedPacket(162, 2, req.build().toByteArray());
	}
}
