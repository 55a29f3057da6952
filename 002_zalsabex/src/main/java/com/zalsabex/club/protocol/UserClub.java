/*
 * Wire message pairing a user id with a club count, fixed once built; a caller fills the nested
 * Builder through its chained setters or public fields and calls build(), which passes the builder
 * to the private constructor to copy both values.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserClub extends Message {

    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_CLUBCOUNT = 0;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer Userid;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer ClubCount;

    private UserClub(Builder builder) {
        super(builder);
        this.Userid = builder.Userid;
        this.ClubCount = builder.ClubCount;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserClub)) return false;
        UserClub o = (UserClub) other;
        return equals(Userid, o.Userid)
                && equals(ClubCount, o.ClubCount);
    }

    @Override
    public int hashCode() {
        // Computed once and cached in the inherited field; for Userid 5 and ClubCount 2 it is
        // 5*37+2 = 187, and a null field counts as 0.
        int result = hashCode;
        if (result == 0) {
            result = Userid != null ? Userid.hashCode() : 0;
            result = result * 37 + (ClubCount != null ? ClubCount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserClub> {

        public Integer Userid;
        public Integer ClubCount;

        public Builder() {
            super();
        }

        public Builder(UserClub message) {
            super(message);
            // Copying from null leaves both fields null instead of failing.
            if (message == null) return;
            this.Userid = message.Userid;
            this.ClubCount = message.ClubCount;
        }

        public final Builder Userid(Integer Userid) {
            this.Userid = Userid;
            return this;
        }

        public final Builder ClubCount(Integer ClubCount) {
            this.ClubCount = ClubCount;
            return this;
        }

        @Override
        public final UserClub build() {
            return new UserClub(this);
        }
    }
}
