/*
 * Sends one add-member message carrying a club id and a whole list of user ids, tagged with this
 * request's id and a fixed label passed to the base request.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.AddMember;
import com.veltenex.network.NetworkPacket;

import java.util.List;

public class MemberAddRequest extends TCPNetworkRequest {

    private int mClubId;
    /**
     * The caller's list is kept by reference, so its contents at the time getNetworkPacket runs
     * are what gets sent.
     */
    private List<Integer> mUserIds;

    public MemberAddRequest(int clubId, List<Integer> userIds) {
        super(".CLUB_ADD_MEMBER");
        mClubId = clubId;
        mUserIds = userIds;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        AddMember.Builder builder = new AddMember.Builder();
        builder.RequestId(getId().getValue());
        builder.ClubId(mClubId);
        builder.UserIds(mUserIds);
        return new NetworkPacket(162,
                7, builder.build().toByteArray());
    }

}
