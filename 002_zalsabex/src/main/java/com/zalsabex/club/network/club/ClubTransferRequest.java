/*
 * Asks to transfer ownership of a club to another user, sending the club id, the request id and
 * the target user id in a TransferOwner message.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.TransferOwner;
import com.veltenex.network.NetworkPacket;

public class ClubTransferRequest extends TCPNetworkRequest {
	
	/**
	 * Both ids are package-private and not final, so they can still change until the packet is
	 * built.
	 */
	int clubId, userId;

	public ClubTransferRequest(int clubId, int userId) {
		super("ClubTransferProcessor");
		this.clubId = clubId;
		this.userId = userId;
	}

	@Override
	protected NetworkPacket getNetworkPacket() {
		TransferOwner.Builder builder = new TransferOwner.Builder();
		builder.ClubId(clubId);
		builder.RequestId(getId().getValue());
		builder.UserId(userId);
		return new NetworkPacket(162, 40, builder.build().toByteArray());
	}

}
