/*
 * Collects the RequestId, ClubId and UserId values for an AcceptJoinClub message. They are set one
 * by one through chained setters or copied from an existing message. build() passes the builder
 * itself to the message constructor, which reads these public fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class AcceptJoinClub$Builder extends Message.Builder<com.zalsabex.club.protocol.AcceptJoinClub> {

    public String RequestId;
    public Integer ClubId;
    public Integer UserId;

    public AcceptJoinClub$Builder() {
    }

    /**
     * Starts from an existing message; with null the three fields stay null.
     */
    public AcceptJoinClub$Builder(com.zalsabex.club.protocol.AcceptJoinClub club) {
        super(club);
        if (club != null) {
            this.RequestId = club.RequestId;
            this.ClubId = club.ClubId;
            this.UserId = club.UserId;
        }
    }

    public final com.zalsabex.club.protocol.AcceptJoinClub$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final com.zalsabex.club.protocol.AcceptJoinClub$Builder ClubId(Integer clubId) {
        this.ClubId = clubId;
        return this;
    }

    public final com.zalsabex.club.protocol.AcceptJoinClub$Builder UserId(Integer userId) {
        this.UserId = userId;
        return this;
    }

    public final com.zalsabex.club.protocol.AcceptJoinClub build() {
        return new com.zalsabex.club.protocol.AcceptJoinClub(this);
    }
}
