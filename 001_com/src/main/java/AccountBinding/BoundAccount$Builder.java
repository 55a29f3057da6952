package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for BoundAccount. The setters return this.
 */
public final class BoundAccount$Builder extends Message.Builder<BoundAccount> {

    public String provider;
    public String account;
    public ByteString parameter;

    public BoundAccount$Builder() {}

    /**
     * A null message leaves all fields null.
     */
    public BoundAccount$Builder(BoundAccount message) {
        super(message);
        if (message != null) {
            this.provider = message.provider;
            this.account = message.account;
            this.parameter = message.parameter;
        }
    }

    public final BoundAccount$Builder provider(String provider) {
        this.provider = provider;
        return this;
    }

    public final BoundAccount$Builder account(String account) {
        this.account = account;
        return this;
    }

    public final BoundAccount$Builder parameter(ByteString parameter) {
        this.parameter = parameter;
        return this;
    }

    @Override
    public final BoundAccount build() {
        // Throws if provider or account is null. parameter may be unset.
        checkRequiredFields();
        return new BoundAccount(this);
    }
}
