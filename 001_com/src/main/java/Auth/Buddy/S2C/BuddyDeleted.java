/*
 * Immutable Wire message listing user ids as a repeated int32 field under tag 1, filled through
 * BuddyDeleted$Builder. The constructor stores the builder's list through immutableCopyOf.
 * Equality and the cached hash depend only on that list.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BuddyDeleted extends Message
{
    public static final List<Integer> DEFAULT_USERID;
    @ProtoField(label=Message.Label.REPEATED, tag=1, type=Message.Datatype.INT32)
    public final List<Integer> UserId;
    
    static 
    {
        DEFAULT_USERID = Collections.emptyList();
    }

    BuddyDeleted(final BuddyDeleted$Builder builder) 
    {
        super(builder);
        this.UserId = immutableCopyOf(builder.UserId);
    }

    @Override
    public final boolean equals(final Object object) {
        return object == this || (object instanceof BuddyDeleted && this.equals(this.UserId, ((BuddyDeleted)object).UserId));
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            if (this.UserId != null) {
                // Follows the List hash contract: ids [1, 2] give 31*(31*1 + 1) + 2 = 994. A
                // result of 0 is recomputed on each call, since 0 marks an empty cache.
                hashCode = this.UserId.hashCode();
            }
            else {
                hashCode = 0;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
   
}
