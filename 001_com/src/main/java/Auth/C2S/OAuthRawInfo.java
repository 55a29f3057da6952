/*
 * Holds one immutable Wire protobuf message of three fields: two required strings, Provider and
 * Account (tags 1 and 2), and optional Content bytes (tag 3). The nested Builder collects the
 * values and build() refuses one missing either string. The constructor then copies the fields,
 * and equals and hashCode both cover all three in declaration order.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OAuthRawInfo extends Message
{
    public static final String DEFAULT_PROVIDER = "";
    public static final String DEFAULT_ACCOUNT = "";
    public static final ByteString DEFAULT_CONTENT;
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Provider;
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Account;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString Content;
    
    OAuthRawInfo(final Builder builder) {
        super(builder);
        this.Provider = builder.Provider;
        this.Account = builder.Account;
        this.Content = builder.Content;
    }
    
    /**
     * Same instance is equal. Otherwise the other object must be an OAuthRawInfo with Provider,
     * Account and Content matching in turn.
     */
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o != this) {
            if (!(o instanceof OAuthRawInfo)) {
                b = false;
            }
            else {
                final OAuthRawInfo oAuthRawInfo = (OAuthRawInfo)o;
                if (!this.equals(this.Provider, oAuthRawInfo.Provider) || !this.equals(this.Account, oAuthRawInfo.Account) || !this.equals(this.Content, oAuthRawInfo.Content)) {
                    b = false;
                }
            }
        }
        return b;
    }
    
    /**
     * Folds the fields as (h(Provider)*37 + h(Account))*37 + h(Content), with null as 0. For
     * example, Provider "a" (97), Account "b" (98) and no Content give (97*37 + 98)*37 = 136419.
     * The result is cached, and 0 marks it as not yet computed.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int dataHashCode = 0;
            if (this.Provider != null) {
                dataHashCode = this.Provider.hashCode();
            }
            final int n = dataHashCode * 37;
            int dataHashCode2 = 0;
            if (this.Account != null) {
                dataHashCode2 = this.Account.hashCode();
            }
            final int n2 = (n + dataHashCode2) * 37;
            int dataHashCode3 = 0;
            if (this.Content != null) {
                dataHashCode3 = this.Content.hashCode();
            }
            this.hashCode = n2 + dataHashCode3;
            hashCode = this.hashCode;
        }
        return hashCode;
    }
    
    static {
        DEFAULT_CONTENT = ByteString.EMPTY;
    }

    public static final class Builder extends Message.Builder<OAuthRawInfo>
    {
        public String Provider;
        public String Account;
        public ByteString Content;

        public Builder() {
        }

        /**
         * A null argument leaves all three fields null; otherwise the values are copied by
         * reference.
         */
        public Builder(final OAuthRawInfo oAuthRawInfo) {
            super(oAuthRawInfo);
            if (oAuthRawInfo != null) {
                this.Provider = oAuthRawInfo.Provider;
                this.Account = oAuthRawInfo.Account;
                this.Content = oAuthRawInfo.Content;
            }
        }

        public final Builder Provider(final String provider) {
            this.Provider = provider;
            return this;
        }

        public final Builder Account(final String account) {
            this.Account = account;
            return this;
        }

        public final Builder Content(final ByteString content) {
            this.Content = content;
            return this;
        }

        @Override
        public final OAuthRawInfo build() {
            // Fails before construction if Provider or Account is null; Content may stay null.
            this.checkRequiredFields();
            return new OAuthRawInfo(this);
        }
    }
}
