/*
 * Removes a batch of users from a club. getNetworkPacket sends the club id and the user-id list in
 * one RemoveMember message, tagged with this request's id.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RemoveMember;
import com.veltenex.callsignal.FramedPacket;

import java.util.List;

public class MemberRemoveRequest extends TCPNetworkRequest {
    private int mClubId;
    /**
     * This field is package-private and holds the caller's list by reference, so later changes
     * show up in the packet.
     */
    List<Integer> mUserIds;

    public MemberRemoveRequest(int clubId, List<Integer> userIds) {
        super(".CLUB_REMOVE_MEMBER");
        mClubId = clubId;
        mUserIds = userIds;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RemoveMember.Builder builder = new RemoveMember.Builder();
        builder.RequestId(getId().toDecimalString());
        builder.ClubId(mClubId);
        builder.UserIds(mUserIds);
        return new FramedPacket(162, 8, builder.build().toByteArray());
    }
}
