/*
 * Immutable Wire message bundling a repeated list of BuddyInfo entries (tag 1) with an optional
 * int32 request id (tag 2). The constructor stores the builder's list through immutableCopyOf and
 * takes the request id as is. Equality and a cached hash use both fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BuddyInfoList extends Message
{
    public static final List<BuddyInfo> DEFAULT_BUDDIES;
    public static final Integer DEFAULT_REQUESTID;
    @ProtoField(label=Message.Label.REPEATED, tag=1)
    public final List<BuddyInfo> Buddies;
    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer RequestId;
    
    static 
    {
        DEFAULT_BUDDIES = Collections.emptyList();
        DEFAULT_REQUESTID = 0;
    }

    BuddyInfoList(final BuddyInfoList$Builder builder) 
    {
        super(builder);
        this.Buddies = immutableCopyOf(builder.Buddies);
        this.RequestId = builder.RequestId;
    }

    @Override
    public final boolean equals(final Object object) {
        return object == this || (object instanceof BuddyInfoList && this.equals(this.Buddies, ((BuddyInfoList)object).Buddies) && this.equals(this.RequestId, ((BuddyInfoList)object).RequestId));
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            // The hash is the Buddies hash times 37 plus RequestId. An empty list hashes to 1 by
            // the List contract, so an empty list with RequestId 3 gives 1*37 + 3 = 40.
            final int n = ((this.Buddies != null) ? this.Buddies.hashCode() : 0) * 37;
            int hashCode2;
            if (this.RequestId != null) {
                hashCode2 = this.RequestId.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            this.hashCode = (hashCode = n + hashCode2);
        }
        return hashCode;
    }
    
}
