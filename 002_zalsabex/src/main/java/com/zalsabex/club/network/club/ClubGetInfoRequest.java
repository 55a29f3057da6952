/*
 * Asks for info on a list of clubs, with an under-review flag, and serializes the request as a
 * RequestClubInfo message.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RequestClubInfo;
import com.veltenex.network.NetworkPacket;

import java.util.ArrayList;
import java.util.List;

public class ClubGetInfoRequest extends TCPNetworkRequest {
	List<Integer> mClubIdList;
	boolean mUnderReview;
	
	/**
	 * The caller's list is kept by reference, so any changes made to it before the packet is built
	 * are sent.
	 */
	public ClubGetInfoRequest(List<Integer> clubIdList, boolean underReview) {
		super(".GETCLUBINFO");
		mClubIdList = clubIdList;
		mUnderReview = underReview;
	}
	
	/**
	 * Single-club shortcut that wraps the id in a new one-element list with the review flag off.
	 */
	public ClubGetInfoRequest(int clubId) {
		super(".GETCLUBINFO");
		mClubIdList = new ArrayList<Integer>();
		mClubIdList.add(clubId);
		mUnderReview = false;
	}


	@Override
	protected NetworkPacket getNetworkPacket() {
		RequestClubInfo.Builder req = new RequestClubInfo.Builder();
		// UnderReview and ClubIds are assigned as builder fields directly rather than through
		// setter calls.
		req.UnderReview = mUnderReview;
		req.ClubIds = mClubIdList;
		req.RequestId(getId().getValue());
		return new NetworkPacket(162, 4, req.build().toByteArray());
	}

}
