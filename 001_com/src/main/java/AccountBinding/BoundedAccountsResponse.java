/*
 * Immutable response listing the bound accounts for a request, together with the required request
 * id it answers. The accounts field is repeated and may be empty.
 */
package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BoundedAccountsResponse extends Message {

    /**
     * The default for the absent repeated field is an empty list.
     */
    public static final List<BoundAccount> DEFAULT_ACCOUNTS = Collections.emptyList();
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<BoundAccount> accounts;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
    public final ByteString request_id;

    BoundedAccountsResponse(BoundedAccountsResponse$Builder builder) {
        super(builder);
        // Passes the list through the inherited immutableCopyOf instead of keeping the builder's
        // own list reference.
        this.accounts = immutableCopyOf(builder.accounts);
        this.request_id = builder.request_id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BoundedAccountsResponse)) {
            return false;
        }
        BoundedAccountsResponse other = (BoundedAccountsResponse) obj;
        if (equals(this.accounts, other.accounts)) {
            if (equals(this.request_id, other.request_id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // List hashing follows java.util.List rules, so element order matters. An empty list
            // hashes to 1, and with a null request_id the result is 1*37 = 37.
            i = this.accounts != null ? this.accounts.hashCode() : 0;
            i = (i * 37) + (this.request_id != null ? this.request_id.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
