/*
 * Revokes a user's admin rights in a club. The ids are fixed at construction and sent in a
 * SetAdmin message with this request's id.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.SetAdmin;
import com.veltenex.callsignal.FramedPacket;

public class AdminRemoveRequest extends TCPNetworkRequest {
    private final int mClubId;
    private final int mUserId;

    public AdminRemoveRequest(int clubId, int userId) {
        super();
        mClubId = clubId;
        mUserId = userId;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        SetAdmin.Builder builder = new SetAdmin.Builder();
        builder.RequestId(this.getId().toDecimalString());
        builder.ClubId(mClubId);
        builder.UserId(mUserId);
        // Status 1 means revoke. It is the only difference from AdminAddRequest, which sends 0
        // with the same header numbers.
        builder.Status(1);
        return new FramedPacket(162, 12, builder.build().toByteArray());
    }

}
