/*
 * Asks for a club's member list. The request id passed in by the caller is written into the
 * message alongside the club id, and the message is then serialized into a packet.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RequestMemberList;
import com.veltenex.model.RequestId;
import com.veltenex.network.NetworkPacket;

public class MemberGetListRequest extends TCPNetworkRequest {

    private int mClubId;
    /**
     * Used in place of getId(), so the id in the packet is whatever the caller supplied.
     */
    private final RequestId mRequestId;

    public MemberGetListRequest(RequestId requestId, int clubId) {
        super(".CLUB_MEMBER_LIST");
        mRequestId = requestId;
        mClubId = clubId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        RequestMemberList.Builder builder = new RequestMemberList.Builder();
        builder.ClubId(mClubId);
        builder.RequestId(mRequestId.getValue());
        return new NetworkPacket(162,
                13, builder.build().toByteArray());
    }
}
