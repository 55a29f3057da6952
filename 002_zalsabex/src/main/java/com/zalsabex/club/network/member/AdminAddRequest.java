/*
 * Serializes a set-admin message for one user in one club, stamped with this request's id from
 * getId, into a packet for the base request to send.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.SetAdmin;
import com.veltenex.network.NetworkPacket;

public class AdminAddRequest extends TCPNetworkRequest {

    private final int mClubId;
    private final int mUserId;

    public AdminAddRequest(int clubId, int userId) {
        mClubId = clubId;
        mUserId = userId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        SetAdmin.Builder builder = new SetAdmin.Builder();
        builder.RequestId(getId().getValue());
        builder.ClubId(mClubId);
        builder.UserId(mUserId);
        // Status 0 is the only thing that sets this apart from the remove request, which sends 1
        // with the same message type and packet codes.
        builder.Status(0);
        return new NetworkPacket(162,
                12, builder.build().toByteArray());
    }

}
