/*
 * Builds a request to create a point of interest from a name and coordinates, read either from a
 * Bundle or passed in directly. The account's country code is fixed when the object is
 * constructed. The resulting Poi is held until start() on the base class asks for the packet,
 * which wraps the Poi with this request's id.
 */
package com.zalsabex.club.network;

import PBData.bee_club_db.Poi;

import android.os.Bundle;

import com.zalsabex.club.protocol.CreatePoi$Builder;
import com.veltenex.manager.AccountManager;
import com.veltenex.callsignal.FramedPacket;

public class CreatePoiRequest extends TCPNetworkRequest {
    private final Poi mPoi;
    
    public CreatePoiRequest(Bundle data) {
        // When a key is absent, Bundle.getString returns null and getDouble returns 0.0, so a
        // missing coordinate silently becomes 0.0 rather than raising an error.
        final String name = data.getString("POI_NAME");
        final double latitude = data.getDouble("POI_LATITUDE");
        final double longitude = data.getDouble("POI_LONGITUDE");
        
        Poi.Builder builder = new Poi.Builder();
        builder.name(name);
        builder.latitude(latitude);
        builder.longitude(longitude);
        builder.country_code(AccountManager.getInstance().getCountryCode());
        mPoi = builder.build();
    }
    
    public CreatePoiRequest(String name, double latitude, double longitude) {
        Poi.Builder builder = new Poi.Builder();
        builder.name(name);
        builder.latitude(latitude);
        builder.longitude(longitude);
        builder.country_code(AccountManager.getInstance().getCountryCode());
        
        mPoi = builder.build();
    }
    
    @Override
    protected FramedPacket getNetworkPacket() {
        CreatePoi$Builder builder = new CreatePoi$Builder();
        builder.PoiInfo(mPoi);
        builder.RequestId(getId().toDecimalString());
        return new FramedPacket(162,
                19,
                builder.build().toByteArray());
    }

}
