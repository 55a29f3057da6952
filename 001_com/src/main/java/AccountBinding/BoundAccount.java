/*
 * Immutable description of an account bound under a provider: required provider and account
 * strings plus an optional byte parameter. It is nested inside BindRequest, BindResponse and
 * BoundedAccountsResponse, so its equals and hashCode feed theirs. The nested Builder fills the
 * three fields through chained setters or from an existing instance, and build verifies the two
 * required strings before constructing.
 */
package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BoundAccount extends Message {

    /**
     * These are defaults for absent fields. The constructor copies builder values directly, so
     * unset fields are null rather than these defaults.
     */
    public static final String DEFAULT_PROVIDER = "";
    public static final String DEFAULT_ACCOUNT = "";
    public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String provider;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String account;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString parameter;

    BoundAccount(Builder builder) {
        super(builder);
        this.provider = builder.provider;
        this.account = builder.account;
        this.parameter = builder.parameter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BoundAccount)) {
            return false;
        }
        BoundAccount other = (BoundAccount) obj;
        if (equals(this.provider, other.provider)) {
            if (equals(this.account, other.account)) {
                if (equals(this.parameter, other.parameter)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Example: provider "a", account "b" and parameter null give 97, then 97*37+98 = 3687,
            // then 3687*37+0 = 136419.
            i = this.provider != null ? this.provider.hashCode() : 0;
            i = (i * 37) + (this.account != null ? this.account.hashCode() : 0);
            i = (i * 37) + (this.parameter != null ? this.parameter.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<BoundAccount> {

        public String provider;
        public String account;
        public ByteString parameter;

        public Builder() {}

        /**
         * Starts from an existing account, for example to change only parameter and rebuild; a
         * null argument leaves all fields unset.
         */
        public Builder(BoundAccount message) {
            super(message);
            if (message != null) {
                this.provider = message.provider;
                this.account = message.account;
                this.parameter = message.parameter;
            }
        }

        public final Builder provider(String provider) {
            this.provider = provider;
            return this;
        }

        public final Builder account(String account) {
            this.account = account;
            return this;
        }

        public final Builder parameter(ByteString parameter) {
            this.parameter = parameter;
            return this;
        }

        @Override
        public final BoundAccount build() {
            // Fails if provider or account is null; parameter may be absent.
            checkRequiredFields();
            return new BoundAccount(this);
        }
    }
}
