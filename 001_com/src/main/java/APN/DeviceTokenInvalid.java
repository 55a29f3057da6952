/*
 * Immutable message holding a required device token as bytes and a required source string,
 * constructed from a DeviceTokenInvalid$Builder and compared and hashed by those two fields.
 */
package APN;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeviceTokenInvalid extends Message {

    /**
     * These are defaults for absent fields, but the constructor does not apply them, so an unset
     * field stays null.
     */
    public static final String DEFAULT_SOURCE = "";
    public static final ByteString DEFAULT_DEVICETOKEN = ByteString.EMPTY;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
    public final ByteString DeviceToken;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String Source;

    DeviceTokenInvalid(DeviceTokenInvalid$Builder builder) {
        super(builder);
        this.DeviceToken = builder.DeviceToken;
        this.Source = builder.Source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceTokenInvalid)) {
            return false;
        }
        DeviceTokenInvalid other = (DeviceTokenInvalid) obj;
        if (equals(DeviceToken, other.DeviceToken)) {
            if (equals(Source, other.Source)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means it has not been
        // computed yet. A real hash of 0 is therefore recomputed on every call. Example: a null
        // token and Source "a" give 0*37+97 = 97.
        int i = this.hashCode;
        if (i == 0) {
            i = this.DeviceToken != null ? this.DeviceToken.hashCode() : 0;
            i = (i * 37) + (this.Source != null ? this.Source.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
