/*
 * Builder for ChangePasswordResult that gathers a request id and an error code through chained
 * setters, or starts from an existing message's two values.
 */
package Auth.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChangePasswordResult$Builder extends Message.Builder<ChangePasswordResult> {
    public ByteString RequestId;
    public Integer ErrorCode;

    public ChangePasswordResult$Builder() {
    }

    public ChangePasswordResult$Builder(ChangePasswordResult message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.ErrorCode = message.ErrorCode;
        }
    }

    public final ChangePasswordResult$Builder RequestId(ByteString RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final ChangePasswordResult$Builder ErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final ChangePasswordResult build() {
        // RequestId is REQUIRED and ErrorCode is not, so the build fails only when RequestId is
        // null; a missing ErrorCode passes and stays null in the message.
        checkRequiredFields();
        return new ChangePasswordResult(this);
    }
}
