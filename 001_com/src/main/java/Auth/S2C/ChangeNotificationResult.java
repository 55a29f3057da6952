/*
 * Immutable message carrying an optional UserNotificationInfo at tag 1 and an optional BYTES
 * request id at tag 2. It is built only from its builder, and equality and hashing cover both
 * fields.
 */
package Auth.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeNotificationResult extends Message {

    /**
     * The default for RequestId is the empty ByteString; the constructor leaves an unset RequestId
     * null rather than substituting this value.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    @ProtoField(tag = 1)
    public final UserNotificationInfo Notification;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString RequestId;

    ChangeNotificationResult(ChangeNotificationResult$Builder builder) {
        super(builder);
        this.Notification = builder.Notification;
        this.RequestId = builder.RequestId;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChangeNotificationResult)) {
            return false;
        }
        ChangeNotificationResult changeNotificationResult = (ChangeNotificationResult) obj;
        if (equals(this.Notification, changeNotificationResult.Notification) && equals(this.RequestId, changeNotificationResult.RequestId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            // The hash is Notification's hash times 37 plus RequestId's hash, each null counting
            // as 0; a result of 0 is never remembered, since 0 marks the cache as empty.
            int i4 = (this.Notification != null ? this.Notification.hashCode() : 0) * 37;
            if (this.RequestId != null) {
                i = this.RequestId.hashCode();
            }
            this.hashCode = i4 + i;
            i2 = this.hashCode;
        }
        return i2;
    }
}
