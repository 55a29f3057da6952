/*
 * Describes one page of a club search around a coordinate, optionally filtered by name and by
 * recruiting status, and serializes it as a FindClubPartition message. The coordinate is built
 * into a UserCoordinate once, at construction. The getters expose the paging values, the recruit
 * flag and the location so callers can read back what was asked for.
 */
package com.zalsabex.club.network.club;

import android.text.TextUtils;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.FindClubPartition;
import com.zalsabex.club.protocol.UserCoordinate;
import com.veltenex.network.NetworkPacket;

/**
 * 查找俱乐部请求 
 */
public class ClubFindPartitionRequest extends TCPNetworkRequest {

	private final String mName;
	private final int beginNum;
	private final int requestNum;
	private final UserCoordinate mLoc;
	private final boolean recruit;
	
	/**
	 * Five-argument form, with the recruiting filter fixed to false.
	 */
	public ClubFindPartitionRequest(String name, double lat, double lng, int beginNum, int requestNum) {
		super(".FIND_CLUB_PARTITION");
		this.beginNum = beginNum;
		this.requestNum = requestNum;
		UserCoordinate.Builder loc = new UserCoordinate.Builder();
		loc.latitude(lat);
		loc.longitude(lng);
		this.recruit = false;
		this.mName = name;
		this.mLoc = loc.build();
	}

	/**
	 * Same as the other constructor, but the recruiting filter comes from the caller. beginNum and
	 * requestNum are copied as given, with no range check.
	 */
	public ClubFindPartitionRequest(String name, double lat, double lng, int beginNum, int requestNum, boolean onlyGetRecruitingClubs)
    {
		super(".FIND_CLUB_PARTITION");
		this.beginNum = beginNum;
		this.requestNum = requestNum;
		UserCoordinate.Builder loc = new UserCoordinate.Builder();
		loc.latitude(lat);
		loc.longitude(lng);
		this.recruit = onlyGetRecruitingClubs;
		this.mName = name;
		this.mLoc = loc.build();
	}
	
	public int getBeginNum() {
		return beginNum;
	}
	
	public int getRequestNum() {
		return requestNum;
	}
	
	public boolean isRecruit() {
		return recruit;
	}
	
	public UserCoordinate getLocation() {
		return mLoc;
	}

	@Override protected NetworkPacket getNetworkPacket() {
		FindClubPartition.Builder req = new FindClubPartition.Builder();
		req.RequestId(getId().getValue());
		// A null or empty name leaves Name unset in the message, while the location, paging and
		// recruit fields are set in every case.
		if (! TextUtils.isEmpty(mName)) {
			req.Name(mName);
		}
		req.Location(mLoc);
		req.BeginNum(beginNum);
		req.RequestNum(requestNum);
		req.OnlyGetRecruitingClubs(recruit);
		return new NetworkPacket(162, 33, req.build().toByteArray());
	}
}
