/*
 * Chaining builder that gathers a request id and an optional bound account for a BindResponse,
 * either from scratch or starting from an existing response's values.
 */
package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class BindResponse$Builder extends Message.Builder<BindResponse> {

    public ByteString request_id;
    public BoundAccount account;

    public BindResponse$Builder() {}

    public BindResponse$Builder(BindResponse message) {
        super(message);
        if (message != null) {
            this.request_id = message.request_id;
            this.account = message.account;
        }
    }

    public final BindResponse$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final BindResponse$Builder account(BoundAccount account) {
        this.account = account;
        return this;
    }

    @Override
    public final BindResponse build() {
        // Only request_id is REQUIRED in BindResponse, so a null account passes this check.
        checkRequiredFields();
        return new BindResponse(this);
    }
}
