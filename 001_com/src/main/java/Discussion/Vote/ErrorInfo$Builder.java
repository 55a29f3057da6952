/*
 * Mutable builder for ErrorInfo. RequestId and Error are set through the fields or chained
 * setters, then build() passes the builder to ErrorInfo's package-private constructor.
 */
package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ErrorInfo$Builder extends Message.Builder<ErrorInfo>
{
    public ByteString RequestId;
    public Integer Error;
    
    public ErrorInfo$Builder() {
    }
    
    /**
     * Starting from a null source leaves both fields null.
     */
    public ErrorInfo$Builder(final ErrorInfo errorInfo) {
        super(errorInfo);
        if (errorInfo != null) {
            this.RequestId = errorInfo.RequestId;
            this.Error = errorInfo.Error;
        }
    }
    
    public final ErrorInfo$Builder RequestId(final ByteString requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final ErrorInfo$Builder Error(final Integer error) {
        this.Error = error;
        return this;
    }
    
    @Override
    public final ErrorInfo build() {
        return new ErrorInfo(this);
    }
}
