package APN;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable builder. Each setter returns this for chaining.
 */
public final class DeviceTokenSubmit$Builder extends Message.Builder<DeviceTokenSubmit> {

    public ByteString DeviceToken;
    public String Source;

    public DeviceTokenSubmit$Builder() {}

    /**
     * Takes the values of an existing message. A null message leaves the fields null.
     */
    public DeviceTokenSubmit$Builder(DeviceTokenSubmit message) {
        super(message);
        if (message != null) {
            this.DeviceToken = message.DeviceToken;
            this.Source = message.Source;
        }
    }

    public final DeviceTokenSubmit$Builder DeviceToken(ByteString DeviceToken) {
        this.DeviceToken = DeviceToken;
        return this;
    }

    public final DeviceTokenSubmit$Builder Source(String Source) {
        this.Source = Source;
        return this;
    }

    @Override
    public final DeviceTokenSubmit build() {
        // Throws when DeviceToken or Source is null.
        checkRequiredFields();
        return new DeviceTokenSubmit(this);
    }
}
