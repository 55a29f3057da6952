/*
 * Queries points of interest around a coordinate. The latitude and longitude are packed into a
 * UserCoordinate once at construction, and the packet adds this request's id and the account's
 * country code when start() builds it.
 */
package com.zalsabex.club.network;

import com.zalsabex.club.protocol.QueryPoi$Builder;
import com.zalsabex.club.protocol.UserCoordinate;
import com.veltenex.manager.AccountManager;
import com.veltenex.callsignal.FramedPacket;

public class QueryPoiRequest extends TCPNetworkRequest {
    private final UserCoordinate loc;
    
    public QueryPoiRequest(double latitude, double longitude) {
        super(".QUERY_POI");
        UserCoordinate.Builder builder = new UserCoordinate.Builder();
        builder.latitude(latitude);
        builder.longitude(longitude);
        loc = builder.build();
    }
    
    @Override
    protected FramedPacket getNetworkPacket() {
        QueryPoi$Builder builder = new QueryPoi$Builder();
        builder.RequestId(getId().toDecimalString());
        builder.Location(loc);
        // The country code is read at send time rather than at construction, so a change to the
        // account made before start() is reflected.
        builder.Country(AccountManager.getInstance().getCountryCode());
        return new FramedPacket(162,
                18,
                builder.build().toByteArray());
    }

}
