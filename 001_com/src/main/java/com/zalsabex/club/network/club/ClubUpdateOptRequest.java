/*
 * Builds a club update that carries only a club id and an option value. The Club message is built
 * once in the constructor. Each call to getNetworkPacket wraps it in a fresh UpdateClub message
 * with the request's own id, and sends it not under review.
 */
package com.zalsabex.club.network.club;

import PBData.bee_club_db.Club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.UpdateClub;
import com.veltenex.callsignal.FramedPacket;

public class ClubUpdateOptRequest extends TCPNetworkRequest {
    private PBData.bee_club_db.Club mClub;

    public ClubUpdateOptRequest(int clubId, int opt) {
        super(".CLUB_UPDATE");
        Club.Builder clubBuilder = new Club.Builder();
        clubBuilder.clubid(clubId);
        clubBuilder.opt(opt);
        mClub = clubBuilder.build();
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        UpdateClub.Builder builder = new UpdateClub.Builder();
        builder.RequestId(getId().toDecimalString());
        builder.ClubInfo(mClub);
        // Under review stays false for an option-only change, while the full edit in
        // ClubUpdateRequest sets it to true.
        builder.UnderReview(false);
        // Uses the same header numbers as ClubUpdateRequest, so the two differ only in payload and
        // review flag.
        return new FramedPacket(162, 2, builder.build().toByteArray());
    }
}
