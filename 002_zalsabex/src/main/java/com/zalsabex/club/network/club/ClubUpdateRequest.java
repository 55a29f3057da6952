/*
 * Builds a partial Club record for an existing club from Bundle entries and sends it as an
 * UpdateClub message with UnderReview true. Only keys present in the bundle are copied, so absent
 * values stay unset in the record.
 */
package com.zalsabex.club.network.club;

import LocalApp.AuthCache.LocalClubExtraInfo;

import PBData.bee_club_db.Club;

import android.os.Bundle;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.UpdateClub;
import com.veltenex.callsignal.FramedPacket;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.List;

public class ClubUpdateRequest extends TCPNetworkRequest {

	private Club mClub;

	public ClubUpdateRequest(int clubId, Bundle bundle) {
		super(".CLUB_UPDATE");
		Club.Builder builder = new Club.Builder();
		String clubName = bundle.getString("CLUB_NAME");
		if(clubName != null)
		{
			builder.name(ByteString.of(clubName.getBytes()));
		}
		
		// -1 marks a missing POI_ID, and in that case all the location fields are skipped.
		long poiId = bundle.getLong("POI_ID", -1);
		if(poiId != -1)
		{
			double lat = bundle.getDouble("POI_LATITUDE");
			double lon = bundle.getDouble("POI_LONGITUDE");
			
			// The POI id, latitude and longitude are written together, and only when both
			// coordinates differ from -1. For example, POI_ID 7 with latitude -1 drops all three
			// fields. A missing coordinate key reads as 0.0 and passes this check.
			if(lat != -1 && lon != -1)
			{
				builder.poiid(poiId);
				builder.latitude(lat);
				builder.longitude(lon);
			}
		}
		
		String description = bundle.getString("CLUB_DESCRIPTION");
		long[] pictures = bundle.getLongArray("CLUB_PICTURES");
		
		// Either a description or pictures alone triggers the extra-info write; the missing one
		// goes to the builder as null or as an empty picture list.
		if(description != null || pictures != null)
		{
			LocalClubExtraInfo.Builder extraBuilder = new LocalClubExtraInfo.Builder();
			List<Long> picList = new ArrayList<Long>();
			
			if (pictures != null)
			{
				for (long pic : pictures)
				{
					picList.add(pic);
				}
			}
			extraBuilder.IconId(picList);
			extraBuilder.Detail(description);
			builder.protoinfo(ByteString.of(extraBuilder.build().toByteArray()));
		}
		
		builder.clubid(clubId);
		
		mClub = builder.build();
	}
    

	@Override
	protected FramedPacket getNetworkPacket() {
		UpdateClub.Builder req = new UpdateClub.Builder();
		req.RequestId(getId().toDecimalString());
		req.ClubInfo(mClub);
		// Marked UnderReview true, whereas the opt update and the non-audit updates send false.
		req.UnderReview(true);
		return new FramedPacket(162, 2, req.build().toByteArray());
	}
}
