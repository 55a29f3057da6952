/*
 * Immutable Wire message pairing a required int32 user id (tag 1) with a required nested
 * UserStatusInfo (tag 2). BuddyOnlineList carries these messages as its elements. Equality
 * compares both fields null-safely, and the hash is computed once and cached.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuddyOnline extends Message
{
    public static final Integer DEFAULT_USERID;
    @ProtoField(label=Message.Label.REQUIRED, tag=2)
    public final UserStatusInfo Status;
    @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32)
    public final Integer UserId;
    
    static 
    {
        DEFAULT_USERID = 0;
    }

    BuddyOnline(final BuddyOnline$Builder builder) 
    {
        super(builder);
        this.UserId = builder.UserId;
        this.Status = builder.Status;
    }

    @Override
    public final boolean equals(final Object object) {
        return object == this || (object instanceof BuddyOnline && this.equals(this.UserId, ((BuddyOnline)object).UserId) && this.equals(this.Status, ((BuddyOnline)object).Status));
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            int hashCode2;
            if (this.UserId != null) {
                hashCode2 = this.UserId.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            // The hash is the UserId hash times 37 plus the Status hash. For UserId 10 and a
            // Status hash h, this yields 370 + h, wrapping on int overflow.
            final int n = hashCode2 * 37;
            int hashCode3;
            if (this.Status != null) {
                hashCode3 = this.Status.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            this.hashCode = (hashCode = n + hashCode3);
        }
        return hashCode;
    }
    
}
