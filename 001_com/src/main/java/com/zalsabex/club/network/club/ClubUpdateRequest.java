/*
 * Turns a Bundle of optional edits into one Club update message, marked as under review. The
 * constructor reads each key and sets only the fields present, then adds the club id and freezes
 * the result in mClub. getNetworkPacket wraps that stored Club in an UpdateClub message with this
 * request's id.
 */
package com.zalsabex.club.network.club;

import LocalApp.AuthCache.LocalClubExtraInfo;

import PBData.bee_club_db.Club;

import android.os.Bundle;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.UpdateClub;
import com.veltenex.network.NetworkPacket;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

public class ClubUpdateRequest extends TCPNetworkRequest {
    private PBData.bee_club_db.Club mClub;

    public ClubUpdateRequest(int clubId, Bundle info) {
        super(".CLUB_UPDATE");
        Club.Builder clubBuilder = new Club.Builder();
        // The name is set only when the key exists; the string is encoded with the platform
        // default charset.
        String clubName = info.getString("CLUB_NAME");
        if (clubName != null) {
            ByteString pbName = ByteString.of(clubName.getBytes());
            clubBuilder.name(pbName);
        }
        // A missing POI_ID reads as -1 and skips the whole location block.
        long poiId = info.getLong("POI_ID", -1);
        if (poiId != -1) {
            double latitude = info.getDouble("POI_LATITUDE");
            double longitude = info.getDouble("POI_LONGITUDE");
            // Bundle.getDouble returns 0.0 for a missing key, so only an explicit -1 coordinate
            // drops the location; a missing one sends 0.0.
            if (latitude != -1 && longitude != -1) {
                clubBuilder.poiid(poiId);
                clubBuilder.latitude(latitude);
                clubBuilder.longitude(longitude);
            }
        }
        String clubDescription = info.getString("CLUB_DESCRIPTION");
        long[] pictures = info.getLongArray("CLUB_PICTURES");
        // The extra-info blob is built when either a description or pictures is given. With only
        // pictures, Detail gets null; with only a description, IconId gets an empty list.
        if (clubDescription != null || pictures != null) {
            LocalClubExtraInfo.Builder extraBuilder = new LocalClubExtraInfo.Builder();
            List<Long> fileIds = new ArrayList<Long>();
            if (pictures != null) {
                for (long s : pictures) {
                    fileIds.add(s);
                }
            }
            extraBuilder.IconId(fileIds);
            extraBuilder.Detail(clubDescription);
            LocalClubExtraInfo extraInfo = extraBuilder.build();
            ByteString extraInfoBytes = ByteString.of(extraInfo.toByteArray());
            // The extra info travels as serialized bytes inside the Club's protoinfo field, not as
            // separate Club fields.
            clubBuilder.protoinfo(extraInfoBytes);
        }
        // The club id is always set, even when the Bundle held no recognised keys, so the update
        // can still name its target club.
        clubBuilder.clubid(clubId);
        mClub = clubBuilder.build();
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        UpdateClub.Builder builder = new UpdateClub.Builder();
        // The request id is taken from getValue() here, where the other requests use
        // toDecimalString().
        builder.RequestId(getId().getValue());
        builder.ClubInfo(mClub);
        builder.UnderReview(true);
        return new NetworkPacket(162, 2, builder.build().toByteArray());
    }
}
