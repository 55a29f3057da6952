/*
 * Immutable Wire message wrapping a repeated list of BuddyOnline entries under tag 1. The
 * constructor stores the list from the builder through immutableCopyOf. Equality and the cached
 * hash depend on that list alone.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BuddyOnlineList extends Message
{
    public static final List<BuddyOnline> DEFAULT_BUDDIES;
    @ProtoField(label=Message.Label.REPEATED, tag=1)
    public final List<BuddyOnline> Buddies;
    
    static 
    {
        DEFAULT_BUDDIES = Collections.emptyList();
    }

    BuddyOnlineList(final BuddyOnlineList$Builder builder) 
    {
        super(builder);
        this.Buddies = immutableCopyOf(builder.Buddies);
    }

    @Override
    public final boolean equals(final Object object) {
        return object == this || (object instanceof BuddyOnlineList && this.equals(this.Buddies, ((BuddyOnlineList)object).Buddies));
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            if (this.Buddies != null) {
                // Uses the List hash contract, so element order affects the result and an empty
                // list hashes to 1.
                hashCode = this.Buddies.hashCode();
            }
            else {
                hashCode = 0;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
   
}
