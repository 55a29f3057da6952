/*
 * Sends a join-club request carrying the club id, a comment and a distance, with the request id
 * supplied by the caller.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.JoinClub;
import com.veltenex.model.RequestId;
import com.veltenex.network.NetworkPacket;

public class MemberJoinRequest extends TCPNetworkRequest {

    private final RequestId requestId;
    private final int clubId;
    /**
     * Holds the remark argument unchanged; it is sent as the message's comment field.
     */
    private final String comment;
    private final double distance;

    public MemberJoinRequest(RequestId requestId, int clubId, String remark, double radius) {
        super(".JOIN_CLUB");
        this.requestId = requestId;
        this.clubId = clubId;
        this.comment = remark;
        // The radius is multiplied by 1000 once, here: 2.5 becomes 2500.0, and that product is
        // what getNetworkPacket sends as the distance.
        this.distance = radius * 1000;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        JoinClub.Builder builder = new JoinClub.Builder();
        builder.RequestId(requestId.getValue());
        builder.ClubId(clubId);
        builder.Comment(comment);
        builder.Distance(distance);
        return new NetworkPacket(162,
                9, builder.build().toByteArray());
    }

}
