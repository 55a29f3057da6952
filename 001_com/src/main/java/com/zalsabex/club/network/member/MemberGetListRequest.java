/*
 * Asks for the member list of one club. getNetworkPacket sends the club id and a caller-supplied
 * request id in a RequestMemberList message.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.RequestMemberList;
import com.veltenex.model.RequestId;
import com.veltenex.callsignal.FramedPacket;

public class MemberGetListRequest extends TCPNetworkRequest {
    private int mClubId;
    /**
     * The id comes from the caller instead of getId(), so the caller already knows which id the
     * reply will carry.
     */
    private final RequestId mRequestId;

    public MemberGetListRequest(RequestId requestId, int clubId) {
        super(".CLUB_MEMBER_LIST");
        mRequestId = requestId;
        mClubId = clubId;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestMemberList.Builder builder = new RequestMemberList.Builder();
        builder.ClubId(mClubId);
        builder.RequestId(mRequestId.toDecimalString());
        return new FramedPacket(162, 13, builder.build().toByteArray());
    }
}
