package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for the single signature byte field, which is optional.
 */
public final class ChangeUserInfo$ChangeSignature$Builder extends Message.Builder<ChangeUserInfo$ChangeSignature> {
    public ByteString Signature;

    public final ChangeUserInfo$ChangeSignature$Builder Signature(ByteString byteString) {
        this.Signature = byteString;
        return this;
    }

    public ChangeUserInfo$ChangeSignature$Builder() {}

    /**
     * A null message gives an empty builder; otherwise the ByteString reference is shared.
     */
    public ChangeUserInfo$ChangeSignature$Builder(ChangeUserInfo$ChangeSignature message) {
        super(message);
        if (message != null) {
            this.Signature = message.Signature;
        }
    }

    @Override
    public final ChangeUserInfo$ChangeSignature build() {
        // No required-field check is made, so Signature may be null.
        return new ChangeUserInfo$ChangeSignature(this);
    }
}
