/*
 * Immutable reply carrying a required BYTES request id (tag 1) and an optional INT32 error code
 * (tag 2), filled from its builder; equals and hashCode both cover the two fields in that order.
 */
package Auth.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangePasswordResult extends Message {

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    /**
     * The default for ErrorCode is 0, but an unset ErrorCode stays null in the message, so equals
     * treats null and an explicit 0 as different.
     */
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ErrorCode;

    ChangePasswordResult(ChangePasswordResult$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChangePasswordResult)) {
            return false;
        }
        ChangePasswordResult changePasswordResult = (ChangePasswordResult) obj;
        if (equals(this.RequestId, changePasswordResult.RequestId) && equals(this.ErrorCode, changePasswordResult.ErrorCode)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            // The hash is RequestId's hash times 37 plus ErrorCode's hash, with null as 0; with
            // ErrorCode 3 and a RequestId hashing to 2, the result is 2*37 + 3 = 77.
            int i4 = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            if (this.ErrorCode != null) {
                i = this.ErrorCode.hashCode();
            }
            this.hashCode = i4 + i;
            i2 = this.hashCode;
        }
        return i2;
    }
}
