/*
 * Immutable Wire protobuf message carrying a request id and a repeated int32 list of user ids,
 * built through its nested Builder. The constructor stores immutableCopyOf of the builder's list.
 * The builder's copy constructor makes a new ArrayList from the message's list, so the builder can
 * edit that list without touching the message it came from.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Asks whether the listed users have a club
 */
public final class UserHasClub extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    /**
     * Repeated field: order and duplicates are kept, and List.equals compares element by element
     * in order, so [1, 2] and [2, 1] make the messages unequal.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> UserIds;

    UserHasClub(Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.UserIds = immutableCopyOf(builder.UserIds);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        else if (!(other instanceof UserHasClub))
            return false;
        else {
            UserHasClub club = (UserHasClub) other;
            return this.equals(this.RequestId, club.RequestId) && this.equals(this.UserIds, club.UserIds);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = result * 37 + (this.UserIds != null ? this.UserIds.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserHasClub> {

        public String RequestId;
        public List<Integer> UserIds;

        public Builder() {
        }

        public Builder(UserHasClub club) {
            super(club);
            if (club != null) {
                this.RequestId = club.RequestId;
                this.UserIds = (club.UserIds == null ? null : new java.util.ArrayList<>(club.UserIds));
            }
        }

        public final Builder RequestId(String requestId) {
            this.RequestId = requestId;
            return this;
        }

        public final Builder UserIds(List<Integer> userIds) {
            // Stores the caller's list reference as is, so changes the caller makes to that list
            // before build() are what build() reads.
            this.UserIds = userIds;
            return this;
        }

        @Override
        public final UserHasClub build() {
            return new UserHasClub(this);
        }

    }
}
