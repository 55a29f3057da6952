/*
 * Sends one remove-member message for a club and a list of user ids. It is built like the
 * add-member request but has its own label and packet code.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RemoveMember;
import com.veltenex.network.NetworkPacket;

import java.util.List;

public class MemberRemoveRequest extends TCPNetworkRequest {

    private int mClubId;
    /**
     * Package-private, unlike the club id, and stored by reference, so the list's contents when
     * getNetworkPacket runs are what is sent.
     */
    List<Integer> mUserIds;

    public MemberRemoveRequest(int clubId, List<Integer> userIds) {
        super(".CLUB_REMOVE_MEMBER");
        mClubId = clubId;
        mUserIds = userIds;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RemoveMember.Builder builder = new RemoveMember.Builder();
        builder.RequestId(getId().getValue());
        builder.ClubId(mClubId);
        builder.UserIds(mUserIds);
        return new NetworkPacket(162,
                8, builder.build().toByteArray());
    }

}
