/*
 * Immutable reply carrying a required request id and an optional bound account, constructed from
 * BindResponse$Builder. Equality and hashing cover just these two fields.
 */
package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BindResponse extends Message {

    /**
     * No default is declared for account, and request_id stays null when not set, just as account
     * does.
     */
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
    public final ByteString request_id;

    @ProtoField(tag = 2)
    public final BoundAccount account;

    BindResponse(BindResponse$Builder builder) {
        super(builder);
        this.request_id = builder.request_id;
        this.account = builder.account;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BindResponse)) {
            return false;
        }
        BindResponse other = (BindResponse) obj;
        if (equals(this.request_id, other.request_id)) {
            if (equals(this.account, other.account)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // The hash is computed once and stored in the inherited hashCode field. The account
            // contributes its own cached hash, so the nested message is hashed recursively.
            i = this.request_id != null ? this.request_id.hashCode() : 0;
            i = (i * 37) + (this.account != null ? this.account.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
