/*
 * Serializes a FindClub query made of a caller-supplied request id, an optional name and a
 * coordinate. The coordinate is either built from raw latitude and longitude or taken as a ready
 * UserCoordinate.
 */
package com.zalsabex.club.network.club;

import android.text.TextUtils;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.FindClub;
import com.zalsabex.club.protocol.UserCoordinate;
import com.veltenex.model.RequestId;
import com.veltenex.network.NetworkPacket;

/**
 * 查找俱乐部请求 
 */
public class ClubFindRequest extends TCPNetworkRequest {

	private final RequestId mRequestId;
	private final String mName;
	private final UserCoordinate mLoc;
	
	public ClubFindRequest(RequestId id, String name, double lat, double lng) {
		super(".FIND_CLUB");
		mRequestId = id;
		mName = name;
		UserCoordinate.Builder loc = new UserCoordinate.Builder();
		loc.latitude(lat);
		loc.longitude(lng);
		mLoc = loc.build();
	}
	
	/**
	 * The passed UserCoordinate is stored as it is, without being rebuilt.
	 */
	public ClubFindRequest(RequestId id, String name, UserCoordinate loc) {
		super(".FIND_CLUB");
		mRequestId = id;
		mName = name;
		mLoc = loc;
	}

	@Override protected NetworkPacket getNetworkPacket() {
		FindClub.Builder req = new FindClub.Builder();
		req.RequestId(mRequestId.getValue());
		// Null or empty names are left out of the message.
		if (! TextUtils.isEmpty(mName)) {
			req.Name(mName);
		}
		req.Location(mLoc);
		
		return new NetworkPacket(162, 5, req.build().toByteArray());
	}
}
