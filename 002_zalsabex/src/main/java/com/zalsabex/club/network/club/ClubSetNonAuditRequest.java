/*
 * Sends a club update that sets the cover id, rank titles and opt value in a single Club record,
 * with UnderReview false. The cover and titles go into a LocalClubNoAuditExtraInfo blob in
 * noauditprotoinfo, while opt is set directly on the record.
 */
package com.zalsabex.club.network.club;

import LocalApp.AuthCache.LocalClubNoAuditExtraInfo;

import PBData.bee_club_db.Club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.UpdateClub;
import com.veltenex.callsignal.FramedPacket;
import com.squareup.wire.ByteString;

import java.util.List;

public class ClubSetNonAuditRequest extends TCPNetworkRequest {
	
	private Club mClub;
	
	public ClubSetNonAuditRequest(int clubId, int currentOpt, long buzzCoverId, List<String> rankTitles)
	{
		super(".CLUB_UPDATE");
		
		Club.Builder builder = new Club.Builder();
		builder.clubid(clubId);
		LocalClubNoAuditExtraInfo.Builder extraBuilder = new LocalClubNoAuditExtraInfo.Builder();
		extraBuilder.cover(buzzCoverId).rankTitles(rankTitles);
		builder.noauditprotoinfo(ByteString.of(extraBuilder.build().toByteArray()));
		// Unlike the update that changes only the extra info, this one also writes opt, and
		// currentOpt is sent exactly as given.
		builder.opt(currentOpt);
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
