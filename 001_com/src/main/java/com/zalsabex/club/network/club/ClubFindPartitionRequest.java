/*
 * Builds a paged club search around a coordinate. The constructor stores an optional name, a
 * UserCoordinate built from latitude and longitude, a start number, a request count and a
 * recruiting-only flag. getNetworkPacket copies all of these into a FindClubPartition message.
 */
package com.zalsabex.club.network.club;

import android.text.TextUtils;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.FindClubPartition;
import com.zalsabex.club.protocol.UserCoordinate;
import com.veltenex.callsignal.FramedPacket;

/**
 * This class is created for get the nearby groups
 * 
 */
public class ClubFindPartitionRequest extends TCPNetworkRequest {
	/**
	 * Sent unchanged as BeginNum and RequestNum. The request does no range checks on either value.
	 */
	private final int beginNum;
	private final int requestNum;
	private final String mName;
	private final boolean recruit;
	private final UserCoordinate mLoc;

	public ClubFindPartitionRequest(final String name, final double latitude,
			final double longitude, final int beginNum, final int requestNum, boolean recruit) {
		super(".FIND_CLUB_PARTITION");
		this.beginNum = beginNum;
		this.requestNum = requestNum;
		final UserCoordinate.Builder k = new UserCoordinate.Builder();
		k.latitude(latitude);
		k.longitude(longitude);
		this.recruit = recruit;
		this.mName = name;
		mLoc = k.build();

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

	@Override
	protected FramedPacket getNetworkPacket() {

		FindClubPartition.Builder builder = new FindClubPartition.Builder();
		builder.RequestId(getId().toDecimalString());
		// A null or empty name is left out, so only the location, paging and recruit fields are
		// sent.
		if (!TextUtils.isEmpty(mName)) {
			builder.Name(mName);
		}
		builder.Location(mLoc);
		builder.BeginNum(beginNum);
		builder.RequestNum(requestNum);
		builder.OnlyGetRecruitingClubs(recruit);
		
		return new FramedPacket(0xa2, 0x21, builder.build().toByteArray());
	}

}
