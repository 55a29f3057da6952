/*
 * Builder for ErrorInfo that collects an integer type, a reason string, a payload ByteString and a
 * request-id ByteString. Each setter stores its value and returns this so calls chain, and the
 * copy constructor starts from an existing ErrorInfo's four fields.
 */
package Auth.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ErrorInfo$Builder extends Message.Builder<ErrorInfo> {
    public Integer Type;
    public String Reason;
    public ByteString Data;
    public ByteString RequestId;

    public ErrorInfo$Builder() {
    }

    public ErrorInfo$Builder(ErrorInfo message) {
        super(message);
        if (message != null) {
            this.Type = message.Type;
            this.Reason = message.Reason;
            this.Data = message.Data;
            this.RequestId = message.RequestId;
        }
    }

    public final ErrorInfo$Builder Type(Integer Type) {
        this.Type = Type;
        return this;
    }

    public final ErrorInfo$Builder Reason(String Reason) {
        this.Reason = Reason;
        return this;
    }

    public final ErrorInfo$Builder Data(ByteString Data) {
        this.Data = Data;
        return this;
    }

    public final ErrorInfo$Builder RequestId(ByteString RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final ErrorInfo build() {
        // Only Type is REQUIRED; Reason, Data and RequestId may be left null and the build still
        // succeeds.
        checkRequiredFields();
        return new ErrorInfo(this);
    }
}
