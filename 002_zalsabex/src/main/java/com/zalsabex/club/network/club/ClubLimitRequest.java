/*
 * Sends a RequestMyLimit message that holds only the request id. The class declares no
 * constructor, so it relies on the inherited no-argument one and passes no processor name.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RequestMyLimit;
import com.veltenex.network.NetworkPacket;

public class ClubLimitRequest extends TCPNetworkRequest {

	@Override
	protected NetworkPacket getNetworkPacket() {
		RequestMyLimit.Builder builder = new RequestMyLimit.Builder();
		builder.RequestId(getId().getValue());
		return new NetworkPacket(162, 15, builder.build().toByteArray());
	}

}
