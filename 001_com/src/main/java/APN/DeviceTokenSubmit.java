/*
 * Immutable message with a required device-token byte string and a required source string. The
 * nested Builder gathers the values through chained setters, and its build refuses to construct
 * until both are set. equals and hashCode depend only on those two fields, and the hash is cached
 * after first use.
 */
package APN;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeviceTokenSubmit extends Message {

    /**
     * These defaults are exposed for absent fields, but the constructor copies builder values as
     * they are, so the defaults are not filled in.
     */
    public static final String DEFAULT_SOURCE = "";
    public static final ByteString DEFAULT_DEVICETOKEN = ByteString.EMPTY;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
    public final ByteString DeviceToken;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String Source;

    DeviceTokenSubmit(Builder builder) {
        super(builder);
        this.DeviceToken = builder.DeviceToken;
        this.Source = builder.Source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceTokenSubmit)) {
            return false;
        }
        DeviceTokenSubmit other = (DeviceTokenSubmit) obj;
        if (equals(DeviceToken, other.DeviceToken)) {
            if (equals(Source, other.Source)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Example: token bytes hashing to 5 and Source "b" give 5*37+98 = 283, which is then
            // stored in the cache.
            i = this.DeviceToken != null ? this.DeviceToken.hashCode() : 0;
            i = (i * 37) + (this.Source != null ? this.Source.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<DeviceTokenSubmit> {

        public ByteString DeviceToken;
        public String Source;

        public Builder() {}

        /**
         * Copies both fields from an existing message so it can be changed and rebuilt; a null
         * message leaves them unset.
         */
        public Builder(DeviceTokenSubmit message) {
            super(message);
            if (message != null) {
                this.DeviceToken = message.DeviceToken;
                this.Source = message.Source;
            }
        }

        public final Builder DeviceToken(ByteString DeviceToken) {
            this.DeviceToken = DeviceToken;
            return this;
        }

        public final Builder Source(String Source) {
            this.Source = Source;
            return this;
        }

        @Override
        public final DeviceTokenSubmit build() {
            // Throws before construction if either REQUIRED field is null.
            checkRequiredFields();
            return new DeviceTokenSubmit(this);
        }
    }
}
