/*
 * Changes only a club's opt value by wrapping a Club record that holds just the id and opt in an
 * UpdateClub message with UnderReview false.
 */
package com.zalsabex.club.network.club;

import PBData.bee_club_db.Club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.UpdateClub;
import com.veltenex.network.NetworkPacket;

public class ClubUpdateOptRequest extends TCPNetworkRequest {
	
	private Club mClub;
	
	public ClubUpdateOptRequest(int clubId, int opt)
    {
		super(".CLUB_UPDATE");
		Club.Builder builder = new Club.Builder();
		builder.clubid(clubId);
		builder.opt(opt);
		mClub =  builder.build();
	}

	@Override
	protected NetworkPacket getNetworkPacket() {
		UpdateClub.Builder req = new UpdateClub.Builder();
		// The request id is sent as a raw value here and the message goes out as a NetworkPacket,
		// while the other UpdateClub senders use toDecimalString and FramedPacket.
		req.RequestId(getId().getValue());
		req.ClubInfo(mClub);
		req.UnderReview(false);
		return new NetworkPacket(162, 2, req.build().toByteArray());
	}
}
