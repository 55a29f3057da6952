/*
 * Immutable message carrying an optional device token and an optional source string, with a nested
 * Builder whose setters chain and which can also copy an existing message. Neither field is
 * labelled REQUIRED, so build makes no required-field check and may return a message with both
 * fields null. Equality and hashing use only the two fields.
 */
package APN;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeviceTokenRemove extends Message {

    /**
     * The constructor does not substitute these defaults, so unset fields remain null instead of
     * taking these values.
     */
    public static final String DEFAULT_SOURCE = "";
    public static final ByteString DEFAULT_DEVICETOKEN = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString DeviceToken;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Source;

    DeviceTokenRemove(Builder builder) {
        super(builder);
        this.DeviceToken = builder.DeviceToken;
        this.Source = builder.Source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceTokenRemove)) {
            return false;
        }
        DeviceTokenRemove other = (DeviceTokenRemove) obj;
        if (equals(DeviceToken, other.DeviceToken)) {
            if (equals(Source, other.Source)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is stored in the inherited hashCode field after the first call. A computed hash
        // of 0 cannot be told apart from "not computed", so it is recomputed on each call.
        int i = this.hashCode;
        if (i == 0) {
            i = this.DeviceToken != null ? this.DeviceToken.hashCode() : 0;
            i = (i * 37) + (this.Source != null ? this.Source.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<DeviceTokenRemove> {

        public ByteString DeviceToken;
        public String Source;

        public Builder() {}

        /**
         * Starts from an existing message's two values so it can be changed and rebuilt; a null
         * message leaves both fields null.
         */
        public Builder(DeviceTokenRemove message) {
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
        public final DeviceTokenRemove build() {
            return new DeviceTokenRemove(this);
        }
    }
}
