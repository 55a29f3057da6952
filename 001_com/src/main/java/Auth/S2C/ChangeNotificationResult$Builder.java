/*
 * Builder for ChangeNotificationResult that holds a UserNotificationInfo and an opaque ByteString
 * request id. Neither field is required, so build() skips the required-field check and may produce
 * a message with both fields null.
 */
package Auth.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChangeNotificationResult$Builder extends Message.Builder<ChangeNotificationResult> {
    public UserNotificationInfo Notification;
    public ByteString RequestId;

    public ChangeNotificationResult$Builder() {
    }

    public ChangeNotificationResult$Builder(ChangeNotificationResult message) {
        // Takes both references from the existing message as they are, without deep-copying them,
        // or leaves both null when given null.
        super(message);
        if (message != null) {
            this.Notification = message.Notification;
            this.RequestId = message.RequestId;
        }
    }

    public final ChangeNotificationResult$Builder Notification(UserNotificationInfo Notification) {
        this.Notification = Notification;
        return this;
    }

    public final ChangeNotificationResult$Builder RequestId(ByteString RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final ChangeNotificationResult build() {
        return new ChangeNotificationResult(this);
    }
}
