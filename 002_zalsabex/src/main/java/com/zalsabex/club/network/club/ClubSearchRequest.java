/*
 * Builds a keyword search, with optional latitude and longitude, into a Search message at
 * construction time, so getNetworkPacket only serializes the stored message.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.Search;
import com.veltenex.network.NetworkPacket;

public class ClubSearchRequest extends TCPNetworkRequest {

	private Search mSearch;
	
	public ClubSearchRequest(String keyword, Double latitude, Double longitude) {
		super(".CLUB_SEARCH");
		
		Search.Builder builder = new Search.Builder();
		builder.Keyword(keyword);
		builder.Latitude(latitude);
		builder.Longitude(longitude);
		// getId() is read in the constructor, so the request id is fixed when the object is
		// created rather than when it is sent.
		builder.RequestId(getId().getValue());
		
		mSearch = builder.build();
	}
	
	/**
	 * The keyword-only form leaves Latitude and Longitude unset.
	 */
	public ClubSearchRequest(String keyword) {
		super(".CLUB_SEARCH");
		
		Search.Builder builder = new Search.Builder();
		builder.Keyword(keyword);
		builder.RequestId(getId().getValue());
		
		mSearch = builder.build();
	}

	@Override
	protected NetworkPacket getNetworkPacket() {
		return new NetworkPacket(162, 31, mSearch.toByteArray());
	}

}
