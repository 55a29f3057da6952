/*
 * Immutable Wire protobuf message that pairs two optional int32 values, built either through
 * UserClub$Builder or the public constructor. Both routes store the values through the
 * package-private constructor, and equals and hashCode cover both fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserClub extends Message {
    /**
     * Defaults are not applied by the constructors, so unset fields stay null.
     */
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_CLUBCOUNT = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Userid;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubCount;

    public UserClub(Integer userId, Integer clubCount) {
        this(new UserClub$Builder(), userId, clubCount);
    }

    UserClub(UserClub$Builder builder, Integer userId, Integer clubCount) {
        super(builder);
        this.Userid = userId;
        this.ClubCount = clubCount;
    }

    UserClub(UserClub$Builder builder) {
        this(builder, builder.Userid, builder.ClubCount);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if(other == this) {
            result = true;
        } else if(!(other instanceof UserClub)) {
            result = false;
        } else {
            UserClub club = (UserClub)other;
            if(this.equals(this.Userid, club.Userid) && this.equals(this.ClubCount, club.ClubCount)) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        int partial;
        int fieldHash;
        // Zero means no cached hash yet, so a message that hashes to 0, such as one with both
        // fields null or both 0, is recomputed each call.
        if(result == 0) {
            if(this.Userid != null) {
                fieldHash = this.Userid.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = fieldHash * 37;
            if(this.ClubCount != null) {
                fieldHash = this.ClubCount.hashCode();
            } else {
                fieldHash = 0;
            }

            // Example: Userid 5 and ClubCount 2 give 5*37+2=187, since an Integer hashes to its
            // own value.
            result = partial + fieldHash;
            this.hashCode = result;
        }

        return result;
    }
}
