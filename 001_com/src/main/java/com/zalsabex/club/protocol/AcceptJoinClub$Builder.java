package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Mutable builder for AcceptJoinClub. No field is validated, and any field may be left null.
 */
public final class AcceptJoinClub$Builder extends Message.Builder<AcceptJoinClub> {
    public String RequestId;
    public Integer ClubId;
    public Integer UserId;

    public AcceptJoinClub$Builder() {
    }

    /**
     * A null message yields an empty builder. Otherwise fields are copied, and the strings and
     * boxed ints are shared with the message.
     */
    public AcceptJoinClub$Builder(AcceptJoinClub message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.ClubId = message.ClubId;
            this.UserId = message.UserId;
        }

    }

    public final AcceptJoinClub$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final AcceptJoinClub$Builder ClubId(Integer clubId) {
        this.ClubId = clubId;
        return this;
    }

    public final AcceptJoinClub$Builder UserId(Integer userId) {
        this.UserId = userId;
        return this;
    }

    @Override
    public final AcceptJoinClub build() {
        return new AcceptJoinClub(this);
    }
}
