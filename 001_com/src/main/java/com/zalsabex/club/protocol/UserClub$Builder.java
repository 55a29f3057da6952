/*
 * Mutable builder for UserClub with two chaining setters. It can start empty or from an existing
 * message, where null leaves both fields null, and build passes it to UserClub without any field
 * check.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class UserClub$Builder extends Message.Builder<UserClub> {
    public Integer Userid;
    public Integer ClubCount;

    public UserClub$Builder() {
    }

    public UserClub$Builder(UserClub club) {
        super(club);
        if(club != null) {
            this.Userid = club.Userid;
            this.ClubCount = club.ClubCount;
        }
    }

    public final UserClub$Builder Userid(Integer userId) {
        this.Userid = userId;
        return this;
    }

    public final UserClub$Builder ClubCount(Integer clubCount) {
        this.ClubCount = clubCount;
        return this;
    }

    @Override
    public final UserClub build() {
        return new UserClub(this);
    }
}
