/*
 * Builds a FindClub search packet from an optional name and a coordinate. It uses a request id
 * supplied by the caller instead of getId(). The two constructors differ only in taking a ready
 * UserCoordinate or building one from raw latitude and longitude.
 */
package com.zalsabex.club.network.club;

import android.text.TextUtils;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.FindClub;
import com.zalsabex.club.protocol.UserCoordinate;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.model.RequestId;

/**
 * This class is used to find a club
 *
 */
public class ClubFindRequest extends TCPNetworkRequest {
    private final String mName;
    private final UserCoordinate mLoc;
    private final RequestId mRequestId;
    
	public ClubFindRequest(RequestId requestId, final String name, final UserCoordinate loc) {
		super(".FIND_CLUB");
        this.mRequestId = requestId;
		this.mName = name;
		this.mLoc = loc;
	}

    public ClubFindRequest(RequestId requestId, final String name, final double latitude, final double longitude) {
        super(".FIND_CLUB");
        this.mRequestId = requestId;
        this.mName = name;
        final UserCoordinate.Builder k = new UserCoordinate.Builder();
        k.latitude(latitude);
        k.longitude(longitude);
        this.mLoc = k.build();
    }


    @Override
    protected FramedPacket getNetworkPacket() {

        FindClub.Builder builder = new FindClub.Builder();
        // The id comes from the caller's RequestId, so two instances built with the same RequestId
        // send the same id.
        builder.RequestId(mRequestId.toDecimalString());
        // A null or empty name is omitted, and only the location is sent.
        if (!TextUtils.isEmpty(mName)) {
            builder.Name(mName);
        }
        builder.Location(mLoc);
        return new FramedPacket(0xa2, 5, builder.build().toByteArray());
    }

}
