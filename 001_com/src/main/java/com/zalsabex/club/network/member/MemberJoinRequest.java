/*
 * Asks to join a club, with a comment and a distance. All values are fixed at construction.
 * getNetworkPacket sends them in a JoinClub message using the caller-supplied request id. The
 * distance is already scaled by 1000 at that point.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.JoinClub;
import com.veltenex.model.RequestId;
import com.veltenex.callsignal.FramedPacket;

public class MemberJoinRequest extends TCPNetworkRequest {
    private final RequestId requestId;
    private final int clubId;
    private final String comment;
    private final double distance;

    public MemberJoinRequest(RequestId requestId, int clubId, String comment, double distance) {
        super(".JOIN_CLUB");
        this.requestId = requestId;
        this.clubId = clubId;
        this.comment = comment;
        // The scaling happens once, here, so getNetworkPacket sends the scaled value; for example,
        // 2.5 is stored and sent as 2500.0.
        this.distance = 1000f*distance;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        // Build join club request
        JoinClub.Builder builder = new JoinClub.Builder();
        builder.RequestId(requestId.toDecimalString());
        builder.ClubId(clubId);
        builder.Comment(comment);
        builder.Distance(distance);
        return new FramedPacket(162, 9, builder.build().toByteArray());
    }
}
