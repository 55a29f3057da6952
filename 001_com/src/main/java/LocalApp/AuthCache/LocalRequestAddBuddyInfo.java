/*
 * Immutable Wire message with a single optional INT32 distance, created through
 * LocalRequestAddBuddyInfo$Builder. Equality and hashing depend only on that field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalRequestAddBuddyInfo extends Message {
    public static final Integer DEFAULT_DISTANCE = 0;
	
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer distance;

    LocalRequestAddBuddyInfo(LocalRequestAddBuddyInfo$Builder builder) {
        super(builder);
        distance = builder.distance;
    }
	
    @Override
    public final boolean equals(Object o) {
        boolean isEqual = true;
        if(o == this){
            return isEqual;
        }
        if(!(o instanceof LocalRequestAddBuddyInfo)) {
            isEqual = false;
        }else{
            isEqual = equals(this.distance, ((LocalRequestAddBuddyInfo)o).distance);
        }
        return isEqual;
    }
	
    @Override
    public final int hashCode() {
        int hash = 0;
        int result = this.hashCode;
        // The hash is just distance's Integer hash, so distance 5 hashes to 5. A null or 0
        // distance gives 0, which the cache treats as not computed and recomputes on each call.
        if(result != 0){
            result = this.hashCode;
        } else{
            if(this.distance != null) {
                hash = this.distance.hashCode();
            }
            this.hashCode = hash;
            result = this.hashCode;
        }
        return result;
    }
}
