/*
 * Immutable error message made of a required INT32 type code plus an optional reason string, an
 * optional byte payload and an optional request id. It is built from ErrorInfo$Builder, and equals
 * and hashCode cover all four fields in tag order.
 */
package Auth.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ErrorInfo extends Message {

    /**
     * These defaults describe absent fields; the constructor does not apply them, so any unset
     * field stays null.
     */
    public static final String DEFAULT_REASON = "";
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Type;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Reason;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString Data;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString RequestId;

    ErrorInfo(ErrorInfo$Builder builder) {
        super(builder);
        this.Type = builder.Type;
        this.Reason = builder.Reason;
        this.Data = builder.Data;
        this.RequestId = builder.RequestId;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo errorInfo = (ErrorInfo) obj;
        // All four fields must match for equality, and a field that is unset on both sides counts
        // as matching.
        if (equals(this.Type, errorInfo.Type) && equals(this.Reason, errorInfo.Reason) && equals(this.Data, errorInfo.Data) && equals(this.RequestId, errorInfo.RequestId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            int i3;
            // Folds the four hashes as ((Type*37 + Reason)*37 + Data)*37 + RequestId, with null as
            // 0, reusing i3 and i4 as running totals; Type 1 with the rest unset gives 37, then
            // 1369, then 50653.
            int i4 = (this.Type != null ? this.Type.hashCode() : 0) * 37;
            if (this.Reason != null) {
                i3 = this.Reason.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i3 + i4) * 37;
            if (this.Data != null) {
                i4 = this.Data.hashCode();
            } else {
                i4 = 0;
            }
            i4 = (i4 + i3) * 37;
            if (this.RequestId != null) {
                i = this.RequestId.hashCode();
            }
            this.hashCode = i4 + i;
            i2 = this.hashCode;
        }
        return i2;
    }
}
