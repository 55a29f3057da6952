/*
 * Requests another user's club list by that user's id, sending it as a RequestHisClub message.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RequestHisClub;
import com.veltenex.network.NetworkPacket;

public class ClubGetYourListRequest extends TCPNetworkRequest {
	
	private final int mUserId;
	
	public ClubGetYourListRequest(int userId) {
		super(".CLUB_GET_YOUR_LIST");
		mUserId = userId;
	}

	@Override protected NetworkPacket getNetworkPacket() {
		// The request id and user id are set in one fluent chain, and the request id is read from
		// getId() when the packet is built.
		RequestHisClub.Builder builder = new RequestHisClub.Builder().RequestId(this.getId().getValue()).Userid(mUserId);
		return new NetworkPacket(162, 29, builder.build().toByteArray());
	}

}
