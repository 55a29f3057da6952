/*
 * Holds one immutable Wire protobuf message whose single optional bytes field, RequestId, is set
 * by RequestUserNotificationInfo$Builder. Equality and hashing depend on RequestId alone.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestUserNotificationInfo extends Message
{
    public static final ByteString DEFAULT_REQUESTID;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;
    
    RequestUserNotificationInfo(final RequestUserNotificationInfo$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof RequestUserNotificationInfo && this.equals(this.RequestId, ((RequestUserNotificationInfo)o).RequestId));
    }
    
    /**
     * Caches RequestId's hash in Message's hashCode field. A null RequestId yields 0, which marks
     * the cache as empty, so the hash is recomputed on each call with the same result.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int dataHashCode = 0;
            if (this.RequestId != null) {
                dataHashCode = this.RequestId.hashCode();
            }
            this.hashCode = dataHashCode;
            hashCode = this.hashCode;
        }
        return hashCode;
    }
    
    static {
        DEFAULT_REQUESTID = ByteString.EMPTY;
    }
}
