/*
 * Mutable builder that collects a device token and a source string and turns them into an
 * immutable DeviceTokenInvalid. Its setters return the builder so calls can chain, and build
 * checks the required fields before constructing the message.
 */
package APN;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class DeviceTokenInvalid$Builder extends Message.Builder<DeviceTokenInvalid> {

    public ByteString DeviceToken;
    public String Source;

    public DeviceTokenInvalid$Builder() {}

    public DeviceTokenInvalid$Builder(DeviceTokenInvalid message) {
        super(message);
        if (message != null) {
            this.DeviceToken = message.DeviceToken;
            this.Source = message.Source;
        }
    }

    public final DeviceTokenInvalid$Builder DeviceToken(ByteString DeviceToken) {
        this.DeviceToken = DeviceToken;
        return this;
    }

    public final DeviceTokenInvalid$Builder Source(String Source) {
        this.Source = Source;
        return this;
    }

    @Override
    public final DeviceTokenInvalid build() {
        // Fails if DeviceToken or Source is still null, because both fields are labelled REQUIRED.
        checkRequiredFields();
        return new DeviceTokenInvalid(this);
    }
}
