/*
 * Builder for BoundedAccountsResponse that accumulates a list of bound accounts and a request id.
 * Its build checks the required id and then constructs the message.
 */
package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class BoundedAccountsResponse$Builder extends Message.Builder<BoundedAccountsResponse> {

    public List<BoundAccount> accounts;
    public ByteString request_id;

    public BoundedAccountsResponse$Builder() {}

    public BoundedAccountsResponse$Builder(BoundedAccountsResponse message) {
        super(message);
        if (message != null) {
            // Copies the list into a new ArrayList so edits through this builder do not touch the
            // source message's list; a null list stays null.
            this.accounts = (message.accounts == null ? null : new java.util.ArrayList<>(message.accounts));
            this.request_id = message.request_id;
        }
    }

    public final BoundedAccountsResponse$Builder accounts(List<BoundAccount> accounts) {
        this.accounts = accounts;
        return this;
    }

    public final BoundedAccountsResponse$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    @Override
    public final BoundedAccountsResponse build() {
        checkRequiredFields();
        return new BoundedAccountsResponse(this);
    }
}
