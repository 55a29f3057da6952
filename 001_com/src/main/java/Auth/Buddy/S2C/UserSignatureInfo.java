/*
 * Immutable pairing of an int32 UserId, required at tag 1, with optional Signature bytes at tag 2.
 * It is built only through UserSignatureInfo$Builder. Equality and the lazily cached hash cover
 * both fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserSignatureInfo extends Message {

    public static final Integer DEFAULT_USERID = 0;
    public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString Signature;

    UserSignatureInfo(UserSignatureInfo$Builder UserSignatureInfo$Builder) {
        super(UserSignatureInfo$Builder);
        this.UserId = UserSignatureInfo$Builder.UserId;
        this.Signature = UserSignatureInfo$Builder.Signature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof UserSignatureInfo)) return false;
        UserSignatureInfo o = (UserSignatureInfo) obj;
        return equals(UserId, o.UserId)
                && equals(Signature, o.Signature);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With UserId 2 and no Signature, the hash is 2*37+0 = 74. The cache in the inherited
            // hashCode field is trusted only when non-zero, so a result of 0 is recomputed on each
            // call.
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Signature != null ? Signature.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
