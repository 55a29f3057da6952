package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Builder for UserHasClub. UserIds can be replaced whole through the setter.
 */
public final class UserHasClub$Builder extends Message.Builder<UserHasClub> {

    public String RequestId;
    public List<Integer> UserIds;

    public UserHasClub$Builder() {
    }

    public UserHasClub$Builder(UserHasClub club) {
        super(club);
        if (club != null) {
            this.RequestId = club.RequestId;
            // Copies the list so that edits through this builder do not touch the source message.
            this.UserIds = (club.UserIds == null ? null : new java.util.ArrayList<>(club.UserIds));
        }
    }

    public final UserHasClub$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final UserHasClub$Builder UserIds(List<Integer> userIds) {
        // Stores the caller's list as given. The copy happens in build().
        this.UserIds = userIds;
        return this;
    }

    @Override
    public final UserHasClub build() {
        return new UserHasClub(this);
    }

}
