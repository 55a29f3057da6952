/*
 * Builds a keyword club search, optionally with a coordinate. The whole Search message, including
 * the request id, is built once in the constructor, and getNetworkPacket only serializes it.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.Search;
import com.veltenex.callsignal.FramedPacket;

public class ClubSearchRequest extends TCPNetworkRequest {

	private Search mSearch;

	public ClubSearchRequest(final String name, final Double latitude,
			final Double longitude) {
		super(".CLUB_SEARCH");
		Search.Builder builder = new Search.Builder();
		builder.Keyword(name);
		builder.Latitude(latitude);
		builder.Longitude(longitude);
		// getId() is read during construction, so the id that is sent is fixed when the object is
		// created.
		builder.RequestId(getId().toDecimalString());
		mSearch = builder.build();
	}

	public ClubSearchRequest(final String name) {
		super(".CLUB_SEARCH");
		Search.Builder builder = new Search.Builder();
		builder.Keyword(name);
		builder.RequestId(getId().toDecimalString());
		mSearch = builder.build();
	}

	@Override
	protected FramedPacket getNetworkPacket() {
		return new FramedPacket(0xa2, 31,
				mSearch.toByteArray());
	}

}
