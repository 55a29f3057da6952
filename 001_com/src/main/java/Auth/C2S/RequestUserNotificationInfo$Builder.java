/*
 * Builds RequestUserNotificationInfo messages from a RequestId set by the chained setter or copied
 * from an existing message. build() runs no required-field check, so an unset RequestId stays
 * null.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RequestUserNotificationInfo$Builder extends Message.Builder<RequestUserNotificationInfo>
{
    public ByteString RequestId;
    
    public RequestUserNotificationInfo$Builder() {
    }
    
    /**
     * A null message leaves RequestId null, as the no-arg constructor does.
     */
    public RequestUserNotificationInfo$Builder(final RequestUserNotificationInfo requestUserNotificationInfo) {
        super(requestUserNotificationInfo);
        if (requestUserNotificationInfo != null) {
            this.RequestId = requestUserNotificationInfo.RequestId;
        }
    }
    
    public final RequestUserNotificationInfo$Builder RequestId(final ByteString requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    @Override
    public final RequestUserNotificationInfo build() {
        return new RequestUserNotificationInfo(this);
    }
}
