/*
 * Packs club fields read from an Android Bundle into a Club protocol record, either for a new club
 * or, when given a club id, as a partial record for an existing one. The description and picture
 * ids are serialized into a LocalClubExtraInfo blob that is stored in protoinfo. getNetworkPacket
 * wraps the prebuilt Club in a CreateClub message together with the request id and the session's
 * country code.
 */
package com.zalsabex.club.network.club;

import LocalApp.AuthCache.LocalClubExtraInfo;

import PBData.bee_club_db.Club;

import android.os.Bundle;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.CreateClub;
import com.veltenex.manager.UserSession;
import com.veltenex.callsignal.FramedPacket;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * Request for creating a club
 */
public class ClubCreateRequest extends TCPNetworkRequest {
	
	private Club mClub;
	
	/**
	 * Creation path: CLUB_NAME has to be present because getBytes is called on it directly, and
	 * the owner comes from the current UserSession. Missing numeric keys fall back to the Bundle
	 * default of 0.
	 */
	public ClubCreateRequest(Bundle bundle) {
		
		Club.Builder builder = new Club.Builder();
		builder.name(ByteString.of(bundle.getString("CLUB_NAME").getBytes()));
		builder.poiid(bundle.getLong("POI_ID"));
		builder.latitude(bundle.getDouble("POI_LATITUDE"));
		builder.longitude(bundle.getDouble("POI_LONGITUDE"));
		
		String description = bundle.getString("CLUB_DESCRIPTION");
		LocalClubExtraInfo.Builder extraBuilder = new LocalClubExtraInfo.Builder();
		// The extra info is always built on this path, so an empty picture list is sent when
		// CLUB_PICTURES is absent.
		List<Long> picList = new ArrayList<Long>();
		long [] pictures= bundle.getLongArray("CLUB_PICTURES");
		if (pictures!=null) {
			for (long pic:pictures) {
				picList.add(pic);
			}
		}
		extraBuilder.IconId(picList);
		extraBuilder.Detail(description);
		builder.protoinfo(ByteString.of(extraBuilder.build().toByteArray()));
		builder.ownerid(UserSession.getInstance().getUserId());
		mClub = builder.build();
		
	}

	/**
	 * Edit path: fields are set only when they are present, so absent keys stay unset in the
	 * record. A missing POI_ID becomes -1 here rather than 0.
	 */
	public ClubCreateRequest(int clubId, Bundle bundle) {
		
		Club.Builder builder = new Club.Builder();
		
		String clubName = bundle.getString("CLUB_NAME");
		if (clubName != null) {
			builder.name(ByteString.of(clubName.getBytes()));
		}
		builder.poiid(bundle.getLong("POI_ID", -1));
		builder.latitude(bundle.getDouble("POI_LATITUDE"));
		builder.longitude(bundle.getDouble("POI_LONGITUDE"));
		
		String description = bundle.getString("CLUB_DESCRIPTION");
		long [] pictures= bundle.getLongArray("CLUB_PICTURES");
		
		// The extra-info blob is written only when a description or pictures were given; otherwise
		// protoinfo stays unset.
		if (description != null || pictures != null) {
			LocalClubExtraInfo.Builder extraBuilder = new LocalClubExtraInfo.Builder();
			List<Long> picList = new ArrayList<Long>();
			
			if (pictures != null) {
				for (long pic:pictures) {
					picList.add(pic);
				}
			}
			extraBuilder.IconId(picList);
			extraBuilder.Detail(description);
			builder.protoinfo(ByteString.of(extraBuilder.build().toByteArray()));
		}
		
		builder.clubid(clubId);
		mClub =  builder.build();
	}

	@Override
	protected FramedPacket getNetworkPacket() {
		CreateClub.Builder req = new CreateClub.Builder();
		req.RequestId(getId().toDecimalString());
		req.ClubInfo(mClub);
		
		// A missing country code is sent as an empty string instead of null.
		String countryCode = UserSession.getInstance().getCountryCode();
		if (countryCode == null) {
			countryCode = "";
		}
		req.UserCountryCode(countryCode);
		return new FramedPacket(162, 1, req.build().toByteArray());
	}
}
