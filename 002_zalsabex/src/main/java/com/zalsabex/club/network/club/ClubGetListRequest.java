/*
 * Builds a RequestMyClub message that carries only the request id, under the processor name
 * .GETCLUBLIST.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RequestMyClub;
import com.veltenex.network.NetworkPacket;

public class ClubGetListRequest extends TCPNetworkRequest {
	
	public ClubGetListRequest() {
		super(".GETCLUBLIST");
	}

	@Override
	protected NetworkPacket getNetworkPacket() {
		RequestMyClub.Builder req = new RequestMyClub.Builder();
		req.RequestId(getId().getValue());
		return new NetworkPacket(162, 6, req.build().toByteArray());
	}
}
