package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Chainable builder for BindRequest.
 */
public final class BindRequest$Builder extends Message.Builder<BindRequest> {

    public BoundAccount account;
    public ByteString request_id;
    public Boolean force_delete;

    public BindRequest$Builder() {}

    /**
     * A null message yields an empty builder.
     */
    public BindRequest$Builder(BindRequest message) {
        super(message);
        if (message != null) {
            this.account = message.account;
            this.request_id = message.request_id;
            this.force_delete = message.force_delete;
        }
    }

    public final BindRequest$Builder account(BoundAccount account) {
        this.account = account;
        return this;
    }

    public final BindRequest$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final BindRequest$Builder force_delete(Boolean force_delete) {
        this.force_delete = force_delete;
        return this;
    }

    @Override
    public final BindRequest build() {
        // Throws if account or request_id is null. A null force_delete is allowed.
        checkRequiredFields();
        return new BindRequest(this);
    }
}
