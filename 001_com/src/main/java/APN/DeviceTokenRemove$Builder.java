package APN;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder with chainable setters. Nothing it holds is checked.
 */
public final class DeviceTokenRemove$Builder extends Message.Builder<DeviceTokenRemove> {

    public ByteString DeviceToken;
    public String Source;

    public DeviceTokenRemove$Builder() {}

    /**
     * Passing null starts from an empty builder.
     */
    public DeviceTokenRemove$Builder(DeviceTokenRemove message) {
        super(message);
        if (message != null) {
            this.DeviceToken = message.DeviceToken;
            this.Source = message.Source;
        }
    }

    public final DeviceTokenRemove$Builder DeviceToken(ByteString DeviceToken) {
        this.DeviceToken = DeviceToken;
        return this;
    }

    public final DeviceTokenRemove$Builder Source(String Source) {
        this.Source = Source;
        return this;
    }

    @Override
    public final DeviceTokenRemove build() {
        // Does not call checkRequiredFields, because neither field is REQUIRED.
        return new DeviceTokenRemove(this);
    }
}
