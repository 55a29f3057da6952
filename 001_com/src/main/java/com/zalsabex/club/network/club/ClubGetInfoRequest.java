/*
 * Requests details for one or more clubs by id, along with a flag sent as UnderReview. The
 * single-id constructor wraps its id in a one-element list and turns the flag off.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RequestClubInfo;
import com.veltenex.callsignal.FramedPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is create to request the information of a club
 *
 */
public class ClubGetInfoRequest extends TCPNetworkRequest {
    
    List<Integer> mClubIdList;
    boolean mUnderReview;

	public ClubGetInfoRequest(final List<Integer> clubList, boolean underReview) {
		super(".GETCLUBINFO");
		mClubIdList = clubList;
		mUnderReview =underReview;
	}
	
	public ClubGetInfoRequest(final int clubId) {
	    super(".GETCLUBINFO");
        mClubIdList = new ArrayList<Integer>();
        mClubIdList.add(clubId);
        mUnderReview = false;
    }
	
	@Override
	protected FramedPacket getNetworkPacket() {
		
		RequestClubInfo.Builder p = new RequestClubInfo.Builder();
		// Fields are assigned directly on the builder. The caller's list is kept by reference, so
		// changes made to it before getNetworkPacket runs show up in the packet.
		p.UnderReview = mUnderReview;
		p.ClubIds = mClubIdList;
		p.RequestId(getId().toDecimalString());

		return new FramedPacket(0xa2, 4, p.build().toByteArray());
	}

}
