/*
 * Immutable Wire message carrying a request id and an int32 error code, created only through
 * ErrorInfo$Builder. equals compares both fields, and hashCode caches its value in the inherited
 * field.
 */
package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ErrorInfo extends Message
{
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Error;
    
    /**
     * Package-private, so code outside this package can create instances only through
     * ErrorInfo$Builder.
     */
    ErrorInfo(final ErrorInfo$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Error = builder.Error;
    }
    
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ErrorInfo)) {
            return false;
        }
        final ErrorInfo errorInfo = (ErrorInfo)o;
        return equals(this.RequestId, errorInfo.RequestId) && equals(this.Error, errorInfo.Error);
    }
    
    public final int hashCode() {
        final int hashCode = this.hashCode;
        // Zero marks "not computed yet", so a hash that works out to 0 is recalculated on every
        // call.
        if (hashCode != 0) {
            return hashCode;
        }
        int requestIdHash = 0;
        if (this.RequestId != null) {
            requestIdHash = this.RequestId.hashCode();
        }
        final int partial = requestIdHash * 37;
        int errorHash = 0;
        if (this.Error != null) {
            errorHash = this.Error.hashCode();
        }
        // Example: RequestId null and Error 3 give 0 * 37 + 3 = 3.
        final int result = partial + errorHash;
        this.hashCode = result;
        return result;
    }
}
