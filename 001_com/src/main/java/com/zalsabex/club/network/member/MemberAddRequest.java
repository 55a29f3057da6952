/*
 * Adds a batch of users to a club. getNetworkPacket sends the stored club id and user-id list in
 * one AddMember message, tagged with this request's id.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.AddMember;
import com.veltenex.callsignal.FramedPacket;

import java.util.List;

public class MemberAddRequest extends TCPNetworkRequest {
    private int mClubId;
    private List<Integer> mUserIds;

    public MemberAddRequest(int clubId, List<Integer> userIds) {
        super(".CLUB_ADD_MEMBER");
        mClubId = clubId;
        // The list is stored by reference, so changes the caller makes before getNetworkPacket
        // runs end up in the packet.
        mUserIds = userIds;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        AddMember.Builder builder = new AddMember.Builder();
        builder.RequestId(this.getId().toDecimalString());
        builder.ClubId(mClubId);
        builder.UserIds(mUserIds);
        return new FramedPacket(162, 7, builder.build().toByteArray());
    }
}
