/*
 * Accepts a pending join for a club, driven by a BTClubEvent. The constructor copies the club and
 * user ids out of the event. getNetworkPacket sends those two ids in an AcceptJoinClub message
 * with this request's id.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.AcceptJoinClub;
import com.veltenex.callsignal.FramedPacket;

public class MemberAcceptRequest extends TCPNetworkRequest {
    private final int mUserId;
    private final int mClubId;
    /**
     * The whole event is kept so getEvent can hand it back; only its two ids go into the packet.
     */
    private final BTClubEvent mEvent;

    public MemberAcceptRequest(BTClubEvent event) {
        super();
        mClubId = event.getClubId();
        mUserId = event.getUserId();
        mEvent = event;
    }

    public BTClubEvent getEvent() {
        return mEvent;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        AcceptJoinClub.Builder builder = new AcceptJoinClub.Builder();
        builder.RequestId(this.getId().toDecimalString());
        builder.ClubId(mClubId);
        builder.UserId(mUserId);
        return new FramedPacket(162, 11, builder.build().toByteArray());
    }
}
