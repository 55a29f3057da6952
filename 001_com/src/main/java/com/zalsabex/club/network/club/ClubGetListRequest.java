/*
 * Sends a RequestMyClub message that holds nothing but this request's decimal id, framed with 0xa2
 * and 0x06 under the ".GETCLUBLIST" tag.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RequestMyClub;
import com.veltenex.callsignal.FramedPacket;

/**
 * This class is created to request the club list 
 *
 */
public class ClubGetListRequest extends TCPNetworkRequest {

	public ClubGetListRequest() {
		super(".GETCLUBLIST");
	}

	@Override
	protected FramedPacket getNetworkPacket() {
		RequestMyClub.Builder p = new RequestMyClub.Builder();
		p.RequestId(getId().toDecimalString());
		return new FramedPacket(0xa2, 0x06, p.build().toByteArray());
	}

}
