/*
 * Builds a club update that changes only the cover and the rank titles. All three constructors
 * reduce to init, which packs buzzType as the cover, plus the titles, into a serialized
 * LocalClubNoAuditExtraInfo. That record is set on a Club carrying just the club id, and
 * getNetworkPacket sends it as an UpdateClub with UnderReview false.
 */
package com.zalsabex.club.network.club;

import LocalApp.AuthCache.LocalClubNoAuditExtraInfo;

import PBData.bee_club_db.Club;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.UpdateClub;
import com.veltenex.network.NetworkPacket;

import d.j;

import java.util.List;

/**
 * This class is used to update the club's cover and rank titles, which need no review
 *
 */
public class ClubSetNonAuditExtraInfoRequest extends TCPNetworkRequest {
    private Club mClub;

    /**
     * The cover comes from the buzzType argument, while the titles come from the club object.
     */
    public ClubSetNonAuditExtraInfoRequest(final BTClubInfo club, long buzzType) {
        super(".CLUB_UPDATE");
        init( club.getClubId(), buzzType, club.getTitles());
    }
    
    public ClubSetNonAuditExtraInfoRequest(int clubId, List<String> titles) {
        super(".CLUB_UPDATE");
        // The cover id is read from a BTClubInfo built from the club id, so the current cover is
        // sent back along with the new titles.
        init( clubId, new BTClubInfo(clubId).getBuzzCoverId(), titles);
    }
    
    
    public ClubSetNonAuditExtraInfoRequest(BTClubInfo clubInfo, List<String> titles) {
        super(".CLUB_UPDATE");
        init(clubInfo.getClubId(), clubInfo.getBuzzCoverId(), titles);
    }
    
    /**
     * Only clubid and noauditprotoinfo are set on the Club, so the update carries no other club
     * fields.
     */
    private void init(int clubId, long buzzType, List<String> titles) {
        Club.Builder newClub = new Club.Builder();
        newClub.clubid(clubId);
        LocalClubNoAuditExtraInfo.Builder info = new LocalClubNoAuditExtraInfo.Builder();
        info.cover(buzzType).rankTitles(titles);
        newClub.noauditprotoinfo(j.a(info.build().toByteArray()));
        mClub = newClub.build();
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        UpdateClub.Builder builder = new UpdateClub.Builder();
        builder.RequestId(getId().getValue());
        builder.ClubInfo(mClub);
        builder.UnderReview(false);
        return new NetworkPacket( 0xa2, 2, builder.build().toByteArray());
    }
}
