/*
 * Mutable builder for removing members from a club that holds a request id, a club id and a list
 * of user ids. build() passes the builder to the RemoveMember constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class RemoveMember$Builder extends Message.Builder<RemoveMember> {

    public String RequestId;
    public Integer ClubId;
    public List<Integer> UserIds;

    public RemoveMember$Builder() {
    }

    public RemoveMember$Builder(RemoveMember message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        // The list goes through the inherited copyOf helper instead of sharing the message's list
        // reference.
        this.UserIds = RemoveMember.copyOf(message.UserIds);
    }

    public RemoveMember$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public RemoveMember$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    /**
     * Stores the caller's list reference itself, so changes made to that list before build() are
     * seen by the builder.
     */
    public RemoveMember$Builder UserIds(List<Integer> UserIds) {
        this.UserIds = UserIds;
        return this;
    }

    @Override
    public RemoveMember build() {
        return new RemoveMember(this);
    }
}
