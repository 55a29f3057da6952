package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChangeSignature$Builder extends Message.Builder<ChangeSignature> {
    public ByteString Signature;

    public ChangeSignature$Builder() {
    }

    public ChangeSignature$Builder(ChangeSignature message) {
        super(message);
        if (message != null) {
            this.Signature = message.Signature;
        }
    }

    public final ChangeSignature$Builder Signature(ByteString Signature) {
        this.Signature = Signature;
        return this;
    }

    @Override
    public final ChangeSignature build() {
        return new ChangeSignature(this);
    }
}
