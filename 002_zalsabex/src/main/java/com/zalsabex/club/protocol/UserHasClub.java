/*
 * Wire message carrying a request id and a repeated list of int32 user ids, made through the
 * nested Builder. The Builder's copy constructor passes the source list through copyOf, and
 * build() runs the builder's list through immutableCopyOf before the message stores it, so the
 * message holds that helper's result and not the reference the caller handed to the setter.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserHasClub extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Datatype.INT32, label = Label.REPEATED)
    public final List<Integer> UserIds;

    private UserHasClub(Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.UserIds = immutableCopyOf(builder.UserIds);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserHasClub)) return false;
        UserHasClub o = (UserHasClub) other;
        return equals(RequestId, o.RequestId)
                && equals(UserIds, o.UserIds);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            // The list hash follows List.hashCode, so element order matters: ids [1,2] hash to
            // 31*(31+1)+2 = 994 and [2,1] to 31*(31+2)+1 = 1024; with RequestId null the result is
            // 0*37+994 = 994.
            result = result * 37 + (UserIds != null ? UserIds.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserHasClub> {

        public String RequestId;
        public List<Integer> UserIds;

        public Builder() {
            super();
        }

        public Builder(UserHasClub message) {
            super(message);
            if (message == null) return;
            this.RequestId = message.RequestId;
            this.UserIds = copyOf(message.UserIds);
        }

        public final Builder RequestId(String RequestId) {
            this.RequestId = RequestId;
            return this;
        }

        public final Builder UserIds(List<Integer> UserIds) {
            // Keeps the caller's list reference as given; it is only passed through
            // immutableCopyOf when build() runs.
            this.UserIds = UserIds;
            return this;
        }

        @Override
        public final UserHasClub build() {
            return new UserHasClub(this);
        }
    }
}
