/*
 * Mutable builder for UserHasClub that holds a request id and a list of int32 ids, filled through
 * chaining setters or from an existing message.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class UserHasClub$Builder extends Message.Builder<UserHasClub> {
    public String RequestId;
    public List<Integer> UserIds;

    public UserHasClub$Builder() {
    }

    public UserHasClub$Builder(UserHasClub club) {
        super(club);
        if(club != null) {
            this.RequestId = club.RequestId;
            // The new ArrayList gives the builder its own list, so edits here do not touch the
            // source message's list. A null list stays null.
            this.UserIds = (club.UserIds == null ? null : new java.util.ArrayList<>(club.UserIds));
        }
    }

    public final UserHasClub$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final UserHasClub$Builder UserIds(List<Integer> userIds) {
        this.UserIds = checkForNulls(userIds);
        return this;
    }

    @Override
    public final UserHasClub build() {
        return new UserHasClub(this);
    }
}
