/*
 * Immutable Wire protobuf message pairing an int32 user id (tag 1) with an int32 club count (tag
 * 2). Both are optional, and the message is built through UserClub$Builder.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 用户加入群数量
 */
public final class UserClub extends Message {

    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_CLUBCOUNT = 0;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Userid;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubCount;

    UserClub(UserClub$Builder builder) {
        super(builder);
        this.Userid = builder.Userid;
        this.ClubCount = builder.ClubCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        else if (!(other instanceof UserClub))
            return false;
        else {
            UserClub club = (UserClub) other;
            // Equal when both fields match, with null counting as equal to null.
            return this.equals(this.Userid, club.Userid) && this.equals(this.ClubCount, club.ClubCount);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.Userid != null ? this.Userid.hashCode() : 0;
            // Example: Userid 7 and ClubCount 3 give 7*37+3 = 262, which is kept in the cached
            // hashCode field.
            result = result * 37 + (this.ClubCount != null ? this.ClubCount.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}
