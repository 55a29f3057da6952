/*
 * Leaves one club. getNetworkPacket sends the club id in a QuitClub message, tagged with this
 * request's id.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.QuitClub;
import com.veltenex.callsignal.FramedPacket;

public class MemberQuitRequest extends TCPNetworkRequest {
    private final int mClubId;

    public MemberQuitRequest(int clubId) {
        super(".QUIT_CLUB");
        mClubId = clubId;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        QuitClub.Builder builder = new QuitClub.Builder();
        builder.ClubId(mClubId);
        // The id comes from getId(), so it matches this request object.
        builder.RequestId(getId().toDecimalString());
        return new FramedPacket(162, 10, builder.build().toByteArray());
    }
}
