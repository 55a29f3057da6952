/*
 * Serializes a set-admin message with status 1 for one user in one club, stamped with this
 * request's id from getId, into a packet.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.SetAdmin;
import com.veltenex.network.NetworkPacket;

public class AdminRemoveRequest extends TCPNetworkRequest {

    private final int mClubId;
    private final int mUserId;

    public AdminRemoveRequest(int clubId, int userId) {
        mClubId = clubId;
        mUserId = userId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        SetAdmin.Builder builder = new SetAdmin.Builder();
        builder.RequestId(getId().getValue());
        builder.ClubId(mClubId);
        builder.UserId(mUserId);
        // Same message type and packet codes as the add request; only this value differs between
        // the two.
        builder.Status(1);
        return new NetworkPacket(162,
                12, builder.build().toByteArray());
    }

}
