/*
 * Wire protobuf message carrying a request id, a club id and a repeated int32 list of user ids,
 * under tags 1 to 3. The Builder gathers the values and build() passes them to the message, which
 * stores an immutable copy of the list. equals covers all three fields, and hashCode caches its
 * result.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AddMember extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    /**
     * A shared empty list used as the default for the repeated field.
     */
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT32)
    public final List<Integer> UserIds;

    public AddMember(String RequestId, Integer ClubId, List<Integer> UserIds) {
        this(new Builder(), RequestId, ClubId, UserIds);
    }

    AddMember(Builder builder, String RequestId, Integer ClubId, List<Integer> UserIds) {
        super(builder);
        this.RequestId = RequestId;
        this.ClubId = ClubId;
        // Because the list is copied, later changes to the caller's or the builder's list don't
        // show up in the message.
        this.UserIds = immutableCopyOf(UserIds);
    }

    AddMember(Builder builder) {
        this(builder, builder.RequestId, builder.ClubId, builder.UserIds);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof AddMember) {
                AddMember that = (AddMember) other;
                return this.equals(this.RequestId, that.RequestId) && this.equals(this.ClubId, that.ClubId) && this.equals(this.UserIds, that.UserIds);
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            result = (result + (this.ClubId != null ? this.ClubId.hashCode() : 0)) * 37;
            // A null list adds 1, the same as the hash of an empty list, so a null list and an
            // empty list hash alike. Example: RequestId null, ClubId 3 and UserIds [7] give 0,
            // then (0+3)*37 = 111, then the list hash 31*1+7 = 38, for a total of 149.
            result += this.UserIds != null ? this.UserIds.hashCode() : 1;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<AddMember> {
        public String RequestId;
        public Integer ClubId;
        public List<Integer> UserIds;

        public Builder() {
        }

        public Builder(AddMember message) {
            super(message);
            if (message != null) {
                this.RequestId = message.RequestId;
                this.ClubId = message.ClubId;
                // Copies into a new ArrayList so that edits made on the builder can't reach the
                // source message's list.
                this.UserIds = (message.UserIds == null ? null : new java.util.ArrayList<>(message.UserIds));
            }

        }

        public final Builder RequestId(String requestId) {
            this.RequestId = requestId;
            return this;
        }

        public final Builder ClubId(Integer clubId) {
            this.ClubId = clubId;
            return this;
        }

        public final Builder UserIds(List<Integer> userIds) {
            // checkForNulls rejects a list containing null elements with a NullPointerException.
            this.UserIds = checkForNulls(userIds);
            return this;
        }

        @Override
        public final AddMember build() {
            return new AddMember(this);
        }
    }
}
