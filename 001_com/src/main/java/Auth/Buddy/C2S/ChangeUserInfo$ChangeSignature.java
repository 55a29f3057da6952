package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Single optional bytes field; null and ByteString.EMPTY are treated as different values.
 */
public final class ChangeUserInfo$ChangeSignature extends Message {
    public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString Signature;

    ChangeUserInfo$ChangeSignature(ChangeUserInfo$ChangeSignature$Builder builder) {
        super(builder);
        this.Signature = builder.Signature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChangeUserInfo$ChangeSignature)) {
            return false;
        }
        return equals(this.Signature, ((ChangeUserInfo$ChangeSignature) obj).Signature);
    }

    @Override
    public final int hashCode() {
        // A cached zero is recomputed, and that always happens when Signature is null or its hash
        // is zero.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // With one field, the hash is just the Signature hash, with no multiply by 37.
        i = this.Signature != null ? this.Signature.hashCode() : 0;
        this.hashCode = i;
        return i;
    }
}
