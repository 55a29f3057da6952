/*
 * Immutable result message pairing a required INT32 user id (tag 1) with a required
 * RequestTokenResult (tag 2); the constructor copies both from the builder, and equals and
 * hashCode use exactly those two fields.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeMyInfoResult extends Message {

    public static final Integer DEFAULT_USERID = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final RequestTokenResult Token;

    ChangeMyInfoResult(ChangeMyInfoResult$Builder builder) {
        super(builder);
        this.UserId = builder.UserId;
        this.Token = builder.Token;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChangeMyInfoResult)) {
            return false;
        }
        ChangeMyInfoResult changeMyInfoResult = (ChangeMyInfoResult) obj;
        // Two fields that are both unset compare equal here, so only a value present on one side
        // and absent or different on the other makes the results differ.
        if (equals(this.UserId, changeMyInfoResult.UserId) && equals(this.Token, changeMyInfoResult.Token)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            // The hash is UserId's hash times 37 plus Token's hash, with null counting as 0;
            // UserId 5 with no Token gives 5*37 + 0 = 185, which is then cached in the inherited
            // field.
            int i4 = (this.UserId != null ? this.UserId.hashCode() : 0) * 37;
            if (this.Token != null) {
                i = this.Token.hashCode();
            }
            this.hashCode = i4 + i;
            i2 = this.hashCode;
        }
        return i2;
    }
}
