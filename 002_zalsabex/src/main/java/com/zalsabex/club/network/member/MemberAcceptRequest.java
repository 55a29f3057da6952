/*
 * Turns a club event into an accept-join message. The club and user ids are copied out of the
 * event when the request is made, and the event itself is kept so callers can read it back through
 * getEvent.
 */
package com.zalsabex.club.network.member;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.AcceptJoinClub;
import com.veltenex.network.NetworkPacket;

public class MemberAcceptRequest extends TCPNetworkRequest {

    private final int mClubId;
    private final int mUserId;

    /**
     * Held only to be returned by getEvent. The packet uses the ids copied in the constructor, so
     * later changes to the event don't reach it.
     */
    private final BTClubEvent mEvent;

    public MemberAcceptRequest(BTClubEvent event) {
        mClubId = event.getClubId();
        mUserId = event.getUserId();
        mEvent = event;
    }

    public BTClubEvent getEvent() {
        return this.mEvent;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        AcceptJoinClub.Builder builder = new AcceptJoinClub.Builder();
        builder.RequestId(getId().getValue());
        builder.ClubId(mClubId);
        builder.UserId(mUserId);
        return new NetworkPacket(162,
                11, builder.build().toByteArray());
    }

}
