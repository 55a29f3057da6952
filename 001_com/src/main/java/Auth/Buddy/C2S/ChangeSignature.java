/*
 * Immutable Wire message that holds one optional bytes field, Signature, under tag 1. It is built
 * either through the public constructor, which supplies a fresh ChangeSignature$Builder, or
 * through that builder's build(). Both paths assign the given ByteString reference to the field.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeSignature extends Message {

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString Signature;

    public ChangeSignature(ByteString Signature) {
        this(new ChangeSignature$Builder(), Signature);
    }

    ChangeSignature(ChangeSignature$Builder builder, ByteString Signature) {
        super(builder);
        this.Signature = Signature;
    }

    ChangeSignature(ChangeSignature$Builder builder) {
        this(builder, builder.Signature);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ChangeSignature)) return false;
        ChangeSignature o = (ChangeSignature) obj;
        return equals(Signature, o.Signature);
    }

    @Override
    public final int hashCode() {
        // The hash is the signature's hash, or 0 when it is null, and it is cached in the
        // inherited field; a result of 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = Signature != null ? Signature.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

}
