/*
 * Builds a club update that sets the opt value along with the cover and the rank titles, sent as
 * an UpdateClub with UnderReview false. The Club holding the club id, opt and a serialized
 * LocalClubNoAuditExtraInfo is built once in the constructor.
 */
package com.zalsabex.club.network.club;

import LocalApp.AuthCache.LocalClubNoAuditExtraInfo;

import PBData.bee_club_db.Club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.UpdateClub;
import com.veltenex.network.NetworkPacket;

import d.j;

import java.util.List;

/**
 * This class is used to update the club's option, cover and rank titles, which need no review
 * 
 */
public class ClubSetNonAuditRequest extends TCPNetworkRequest {
	private Club mClub;

	public ClubSetNonAuditRequest(final int clubId, int option, long buzzType, List<String> rankNames) {
		super(".CLUB_UPDATE");
		Club.Builder newClub = new Club.Builder();
        newClub.clubid(clubId);
        LocalClubNoAuditExtraInfo.Builder info = new LocalClubNoAuditExtraInfo.Builder();
        // buzzType is stored as the cover. Unlike the extra-info-only update, this request also
        // sets opt.
        info.cover(buzzType).rankTitles(rankNames);
        newClub.noauditprotoinfo(j.a(info.build().toByteArray()));
        newClub.opt(option);
        mClub = newClub.build();
	}
	

	@Override
	protected NetworkPacket getNetworkPacket() {
		UpdateClub.Builder builder = new UpdateClub.Builder();
		builder.RequestId(getId().getValue());
		builder.ClubInfo(mClub);
		builder.UnderReview(false);
		return new NetworkPacket( 0xa2, 2, builder.build().toByteArray());
	}

}
