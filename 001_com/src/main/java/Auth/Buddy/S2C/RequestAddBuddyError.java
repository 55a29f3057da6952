/*
 * Pairs a required int UserId with an optional nested message of its own type, so errors can form
 * a chain. equals and hashCode recurse down that chain through the nested message's own methods.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestAddBuddyError
        extends Message {

    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
    public final Integer UserId;
    /**
     * With no datatype given, this field is encoded as an embedded message of its own type. The
     * chain ends at the first Error that is null.
     */
    @ProtoField(tag = 2)
    public final RequestAddBuddyError Error;

    RequestAddBuddyError(RequestAddBuddyError$Builder builder) {
        super(builder);
        this.UserId = builder.UserId;
        this.Error = builder.Error;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RequestAddBuddyError)) {
            return false;
        }
        RequestAddBuddyError other = (RequestAddBuddyError) object;
        return equals(this.UserId, other.UserId) &&
                equals(this.Error, other.Error);
    }

    @Override
    public final int hashCode() {
        // A stored zero marks the hash as not yet cached. The nested Error contributes its own
        // hash, which that message caches separately.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.UserId != null ? this.UserId.hashCode() : 0;
        result = result * 37 + (this.Error != null ? this.Error.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
