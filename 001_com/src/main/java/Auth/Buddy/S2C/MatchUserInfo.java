/*
 * Immutable Wire message holding one repeated int32 list under tag 1, created only through
 * MatchUserInfo$Builder because its constructor is package-private; equality and the cached hash
 * both depend on that list alone.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MatchUserInfo extends Message {
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();

    @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.INT32)
    public final List<Integer> UserId;

    MatchUserInfo(MatchUserInfo$Builder builder) {
        super(builder);
        this.UserId = immutableCopyOf(builder.UserId);
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        } else {
            return !(object instanceof MatchUserInfo)?false:this.equals(this.UserId, ((MatchUserInfo)object).UserId);
        }
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // Zero means not yet computed; an empty list hashes to 1 and is cached, while a null list
        // gives 0 and is recomputed on every call.
        if(i == 0) {
            i = this.UserId != null?this.UserId.hashCode():0;
            this.hashCode = i;
        }

        return i;
    }
}
