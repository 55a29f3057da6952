/*
 * Immutable Wire message describing one buddy: a required int32 user id (tag 1), optional nested
 * UserInfo, UserStatusInfo and BuddyRelationInfo messages (tags 3, 4 and 5), and an optional
 * unique-id string (tag 6). It is filled through BuddyInfo$Builder and is the element type of
 * BuddyInfoList. Equality compares all five fields null-safely. The hash folds the fields in tag
 * order and is cached after the first call.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuddyInfo extends Message
{
    /**
     * Defaults for unset scalars. The constructor copies builder values directly, so an unset
     * UniqueId stays null instead of becoming the empty string.
     */
    public static final String DEFAULT_UNIQUEID = "";
    public static final Integer DEFAULT_USERID = 0;
    @ProtoField(tag=5)
    public final BuddyRelationInfo RelationInfo;
    @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32)
    public final Integer UserId;
    @ProtoField(tag=4)
    public final UserStatusInfo StatusInfo;
    @ProtoField(tag=3)
    public final UserInfo UserInfo;
    @ProtoField(tag=6, type=Message.Datatype.STRING)
    public final String UniqueId;

    BuddyInfo(final BuddyInfo$Builder builder) 
    {
        super(builder);
        this.UserId = builder.UserId;
        this.UserInfo = builder.UserInfo;
        this.StatusInfo = builder.StatusInfo;
        this.RelationInfo = builder.RelationInfo;
        this.UniqueId = builder.UniqueId;
    }

    @Override
    public final boolean equals(final Object object) {
        return object == this || (object instanceof BuddyInfo && this.equals(this.UserId, ((BuddyInfo)object).UserId) && this.equals(this.UserInfo, ((BuddyInfo)object).UserInfo) && this.equals(this.StatusInfo, ((BuddyInfo)object).StatusInfo) && this.equals(this.RelationInfo, ((BuddyInfo)object).RelationInfo) && this.equals(this.UniqueId, ((BuddyInfo)object).UniqueId));
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            // The hash folds the fields as ((((UserId*37 + UserInfo)*37 + StatusInfo)*37 +
            // RelationInfo)*37 + UniqueId), wrapping on int overflow. With UserId 5 and everything
            // else null, the result is 5*37^4 = 9370805.
            final int n = ((this.UserId != null) ? this.UserId.hashCode() : 0) * 37;
            int hashCode2;
            if (this.UserInfo != null) {
                hashCode2 = this.UserInfo.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            final int n2 = (n + hashCode2) * 37;
            int hashCode3;
            if (this.StatusInfo != null) {
                hashCode3 = this.StatusInfo.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            final int n3 = (n2 + hashCode3) * 37;
            int hashCode4;
            if (this.RelationInfo != null) {
                hashCode4 = this.RelationInfo.hashCode();
            }
            else {
                hashCode4 = 0;
            }
            final int n4 = n3 + hashCode4;
            int hashCode5;
            if (this.UniqueId != null) {
                hashCode5 = this.UniqueId.hashCode();
            }
            else {
                hashCode5 = 0;
            }
            this.hashCode = (hashCode = n4 * 37 + hashCode5);
        }
        return hashCode;
    }
}
