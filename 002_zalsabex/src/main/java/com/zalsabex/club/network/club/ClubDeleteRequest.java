/*
 * Sends a DeleteClub message naming a single club id under the processor name .QUIT_CLUB.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.DeleteClub;
import com.veltenex.network.NetworkPacket;

public class ClubDeleteRequest extends TCPNetworkRequest {
	
	private final int mClubId;

	public ClubDeleteRequest(int clubId)
    {
		super(".QUIT_CLUB");
		mClubId = clubId;
	}
	
	@Override
	protected NetworkPacket getNetworkPacket() {
		DeleteClub.Builder req = new DeleteClub.Builder();
		// Sends the raw id value rather than the decimal string.
		req.RequestId(getId().getValue());
		req.ClubId(mClubId);
		return new NetworkPacket(162, 23, req.build().toByteArray());
	}
}
