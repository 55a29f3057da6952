/*
 * Serializes a DeleteClub message carrying the stored club id and this request's id in decimal
 * form, and frames it with 162 and 23 under the ".QUIT_CLUB" tag.
 */
package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.DeleteClub;
import com.veltenex.callsignal.FramedPacket;

public class ClubDeleteRequest extends TCPNetworkRequest {
    private final int mClubId;

    public ClubDeleteRequest(final int clubid) {
        super(".QUIT_CLUB");
        this.mClubId = clubid;
    }
    @Override
    protected FramedPacket getNetworkPacket() {
        DeleteClub.Builder builder = new DeleteClub.Builder();
        builder.RequestId(getId().toDecimalString());
        builder.ClubId(mClubId);
        return new FramedPacket(162,
                23, builder.build().toByteArray());
    }

}
