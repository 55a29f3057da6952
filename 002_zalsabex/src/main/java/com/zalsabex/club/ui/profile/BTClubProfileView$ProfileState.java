package com.zalsabex.club.ui.profile;

import android.os.Bundle;

import com.zalsabex.club.data.BTClubInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit state of the profile screen, which round-trips through a Bundle.
 */
class BTClubProfileView$ProfileState
{
    public static final String IS_IN_EDIT_MODE = "IS_IN_EDITMODE";
    public static final String IS_MODIFIED = "IS_MODIFIED";
    String description;
    String name;
    String location;
    long poiId;
    double longitude;
    double latitude;
    boolean isInEditMode;
    List<Long> avatarList;
    boolean isModified;

    /**
     * The location name is loaded here, but toBundle does not write it, so it is lost after a
     * Bundle round trip.
     */
    private BTClubProfileView$ProfileState(BTClubInfo clubInfo)
    {
        this.description = clubInfo.getDescription();
        this.name = clubInfo.getName();
        this.location = clubInfo.getDisplayLocation();
        this.longitude = clubInfo.getLongtitude();
        this.latitude = clubInfo.getLatitude();
        this.isModified = false;
        this.isInEditMode = false;
        this.avatarList = clubInfo.getIconIds();
        this.poiId = clubInfo.getPoiId();
    }

    public BTClubProfileView$ProfileState(Bundle bundle)
    {
        fromBundle(bundle);
    }

    /**
     * Keys must match those read in fromBundle; the location string and avatar list are the fields
     * not written under their own names here.
     */
    public Bundle toBundle()
    {
        Bundle res = new Bundle();
        res.putString("CLUB_DESCRIPTION", this.description);
        res.putString("CLUB_NAME", this.name);
        res.putLong("POI_ID", this.poiId);
        res.putBoolean("IS_MODIFIED", this.isModified);
        res.putBoolean("IS_IN_EDITMODE", this.isInEditMode);
        res.putDouble("POI_LONGITUDE", this.longitude);
        res.putDouble("POI_LATITUDE", this.latitude);

        // A null entry in avatarList throws on unboxing; an empty list gives an empty array.
        long[] avatarIds = new long[avatarList.size()];
        int i = 0;
        for (Long id : avatarList) {
            avatarIds[i] = id.longValue();
            i+= 1;
        }
        res.putLongArray("CLUB_PICTURES", avatarIds);
        return  res;
    }

    public void fromBundle(Bundle bundle)
    {
        this.description = bundle.getString("CLUB_DESCRIPTION");
        this.name = bundle.getString("CLUB_NAME");
        // A missing place id reads as 0, not -1, so a lost key does not trigger place creation.
        this.poiId = bundle.getLong("POI_ID");
        this.isModified = bundle.getBoolean("IS_MODIFIED", false);
        this.isInEditMode = bundle.getBoolean("IS_IN_EDITMODE", false);
        this.longitude = bundle.getDouble("POI_LONGITUDE", 0.0D);
        this.latitude = bundle.getDouble("POI_LATITUDE", 0.0D);

        // If the pictures key is missing, ids is null and the loop throws, so every bundle read
        // here must come from toBundle.
        long[] ids = bundle.getLongArray("CLUB_PICTURES");
        this.avatarList = new ArrayList<Long>();
        for (long l : ids) {
            this.avatarList.add(Long.valueOf(l));
        }
    }
}
