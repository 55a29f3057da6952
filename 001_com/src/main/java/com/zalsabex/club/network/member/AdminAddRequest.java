/*
 * Grants admin rights in a club to one user. The club and user ids are fixed at construction, and
 * getNetworkPacket packs them into a SetAdmin message with this request's id.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.SetAdmin;
import com.veltenex.callsignal.FramedPacket;

public class AdminAddRequest extends TCPNetworkRequest {
    private final int mClubId;
    private final int mUserId;

    public AdminAddRequest(int clubId, int userId) {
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
        // Status 0 means grant. AdminRemoveRequest sends 1 with the same header numbers, so this
        // value alone tells the two apart.
        builder.Status(0);
        return new FramedPacket(162, 12, builder.build().toByteArray());
    }
}
