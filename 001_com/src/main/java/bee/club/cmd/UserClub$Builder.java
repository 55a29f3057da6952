/*
 * Holds a user id and a club count for a UserClub, optionally copied from an existing one, with
 * chained setters. build() constructs the message without any required-field check.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class UserClub$Builder extends Message.Builder<UserClub> {

    public Integer Userid;
    public Integer ClubCount;

    public UserClub$Builder() {
    }

    public UserClub$Builder(UserClub club) {
        super(club);
        if (club != null) {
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
