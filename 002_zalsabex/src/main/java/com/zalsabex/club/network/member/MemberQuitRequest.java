/*
 * Builds a quit-club message holding only the club id and this request's id from getId, serialized
 * into a packet with fixed codes; no user id is sent.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.QuitClub;
import com.veltenex.network.NetworkPacket;

public class MemberQuitRequest extends TCPNetworkRequest {

    private final int mClubId;

    public MemberQuitRequest(int clubId) {
        super(".QUIT_CLUB");
        mClubId = clubId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        QuitClub.Builder builder = new QuitClub.Builder();
        builder.ClubId(mClubId);
        builder.RequestId(getId().getValue());
        return new NetworkPacket(162,
                10, builder.build().toByteArray());
    }

}
