/*
 * Builds a create-club packet from a Bundle of form values. Each constructor reads the name, place
 * id, coordinates, description and picture ids from fixed Bundle keys into a Club message once, at
 * construction. The description and picture ids are packed into a serialized LocalClubExtraInfo,
 * which is stored as the club's protoinfo. getNetworkPacket then wraps that Club with the request
 * id and the account's country code.
 */
package com.zalsabex.club.network.club;

import LocalApp.AuthCache.LocalClubExtraInfo;

import PBData.bee_club_db.Club;

import android.os.Bundle;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.CreateClub;
import com.veltenex.manager.AccountManager;
import com.veltenex.manager.RegionUtils;
import com.veltenex.network.NetworkPacket;

import d.j;

import java.util.ArrayList;
import java.util.List;

public class ClubCreateRequest extends TCPNetworkRequest {
    private Club mClub;

    /**
     * This variant takes a known club id. Every optional value is checked for null. The extra-info
     * record is created only when a description or a picture list is present, so with neither one
     * protoinfo stays unset. No owner id is set here.
     */
    public ClubCreateRequest(int clubid, Bundle args) {
      Club.Builder club = new Club.Builder();
      {
        String name = args.getString("CLUB_NAME");
        if( name != null ) {
          club.name(j.a(name.getBytes()));
        }
      }
      {
        // A missing POI_ID becomes -1. Missing coordinates become 0.0 through the default of
        // Bundle.getDouble.
        long poiid = args.getLong("POI_ID", -1);
        club.poiid(poiid);
      }

      {
        double latitude = args.getDouble( "POI_LATITUDE");
        club.latitude(latitude);
        double longitude = args.getDouble( "POI_LONGITUDE");
        club.longitude(longitude);
      }
      {
        String detail = args.getString( "CLUB_DESCRIPTION");
        LocalClubExtraInfo.Builder info = null;
        if(detail != null) {
          if(info == null) {
            info = new LocalClubExtraInfo.Builder();
          }
          info.Detail(detail);
        }
        long[] icons = args.getLongArray("CLUB_PICTURES");
        if(icons != null) {
          if(info == null) {
            info = new LocalClubExtraInfo.Builder();
          }
          List<Long> seq = new ArrayList<Long>();
          // Boxes the primitive long[] into a List<Long>, because IconId is given a list.
          for (long l : icons) {
            seq.add(l);
          }
          info.IconId(seq);
        }
        if(info != null) {
          j protoinfo = j.a(info.build().toByteArray());
          club.protoinfo(protoinfo);
        }
      }
      club.clubid(clubid);
      mClub = club.build();
    }

    /**
     * This variant is for a new club. The extra-info record is always built and attached, with an
     * empty icon list when no pictures are given. The owner is set to the signed-in account's user
     * id. A missing POI_ID becomes 0 here, the default of Bundle.getLong.
     */
    public ClubCreateRequest(Bundle args) {
        Club.Builder club = new Club.Builder();
        {
            String name = args.getString("CLUB_NAME");
            club.name(j.a(name.getBytes()));

        }
        {
            long poiid = args.getLong("POI_ID");
            club.poiid(poiid);
        }

        {
            double latitude = args.getDouble( "POI_LATITUDE");
            club.latitude(latitude);
            double longitude = args.getDouble( "POI_LONGITUDE");
            club.longitude(longitude);
        }
        {
            String detail = args.getString("CLUB_DESCRIPTION");
            LocalClubExtraInfo.Builder info = new LocalClubExtraInfo.Builder();

            if( detail != null )info.Detail(detail);
            long[] icons = args.getLongArray("CLUB_PICTURES");
            List<Long> seq = new ArrayList<Long>();
            if (icons != null) {
                for (long l : icons) {
                    seq.add(l);
                }
            }
            info.IconId(seq);
            j protoinfo = j.a(info.build().toByteArray());
            club.protoinfo(protoinfo);
        }
        {
            club.ownerid(AccountManager.getInstance().getUserId());
        }

        mClub = club.build();
    }


    @Override
    protected NetworkPacket getNetworkPacket() {
        CreateClub.Builder p = new CreateClub.Builder();
        p.RequestId(getId().getValue());
        p.ClubInfo(mClub);

        // add country code
        String country = AccountManager.getInstance().getCountry();
        // The stored country is normalized through RegionUtils.getCountryCode, with "" passed as
        // its fallback argument.
        country = RegionUtils.getCountryCode(country, "");
        p.UserCountryCode(country);
        return new NetworkPacket(162, 1, p.build().toByteArray());
    }

}
