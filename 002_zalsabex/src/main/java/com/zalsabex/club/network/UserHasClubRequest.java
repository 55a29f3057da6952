/*
 * Builds a TCP request named ".USERHASCLUB" whose packet carries the request id and given user ids
 * in a UserHasClub message.
 */
package com.zalsabex.club.network;

import bee.club.cmd.UserHasClub;

import com.veltenex.callsignal.FramedPacket;

import java.util.List;

public class UserHasClubRequest extends TCPNetworkRequest {
    private final List<Integer> mUserIds;
    
    public UserHasClubRequest(List<Integer> mUserIds) {
		super(".USERHASCLUB");
		// The list is kept by reference, so its contents when the packet is built are what get
		// sent.
		this.mUserIds = mUserIds;
	}
    
    @Override
    protected FramedPacket getNetworkPacket() {
    	UserHasClub.Builder builder = new UserHasClub.Builder();
		builder.RequestId(getId().toDecimalString());
    	builder.UserIds(mUserIds);

    	FramedPacket packet = null;
		packet = new FramedPacket(162, 30, builder.build().toByteArray());
		return packet;
    }
}
