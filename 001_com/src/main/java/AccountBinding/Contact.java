/*
 * Immutable message identified by a required account string, with an optional name string, plus a
 * nested chaining Builder that sets or copies both values. Its build rejects a missing account.
 * equals and hashCode cover only account and name.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Contact extends Message {

    /**
     * The constructor does not apply these defaults, so unset fields stay null.
     */
    public static final String DEFAULT_ACCOUNT = "";
    public static final String DEFAULT_NAME = "";

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String account;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String name;

    Contact(Builder builder) {
        super(builder);
        this.account = builder.account;
        this.name = builder.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) obj;
        if (equals(this.account, other.account)) {
            if (equals(this.name, other.name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Example: account "a" and name "b" give 97, then 97*37+98 = 3687, which is cached so
            // later calls skip the work.
            i = this.account != null ? this.account.hashCode() : 0;
            i = (i * 37) + (this.name != null ? this.name.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<Contact> {

        public String account;
        public String name;

        public Builder() {}

        /**
         * A null message leaves both fields null.
         */
        public Builder(Contact message) {
            super(message);
            if (message != null) {
                this.account = message.account;
                this.name = message.name;
            }
        }

        public final Builder account(String account) {
            this.account = account;
            return this;
        }

        public final Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public final Contact build() {
            // Fails if account is null; name may be absent.
            checkRequiredFields();
            return new Contact(this);
        }
    }
}
