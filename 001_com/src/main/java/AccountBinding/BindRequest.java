/*
 * Immutable request that pairs a required bound account with a required request id and an optional
 * force_delete flag. The nested Builder collects the three values through chained setters. Its
 * build checks that account and request_id are present and then copies all three into the message.
 * Equality compares the three fields in order, and the hash combines them with a factor of 37 and
 * is cached after the first call.
 */
package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BindRequest extends Message {

    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    /**
     * force_delete defaults to false when absent, but the constructor does not apply this default.
     * An unset flag stays null, and null and false are distinct values for equals and hashCode.
     */
    public static final Boolean DEFAULT_FORCE_DELETE = Boolean.valueOf(false);

    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final BoundAccount account;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
    public final ByteString request_id;

    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean force_delete;

    BindRequest(Builder builder) {
        super(builder);
        this.account = builder.account;
        this.request_id = builder.request_id;
        this.force_delete = builder.force_delete;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BindRequest)) {
            return false;
        }
        BindRequest other = (BindRequest) obj;
        if (equals(this.account, other.account)) {
            if (equals(this.request_id, other.request_id)) {
                if (equals(this.force_delete, other.force_delete)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            i = this.account != null ? this.account.hashCode() : 0;
            i = (i * 37) + (this.request_id != null ? this.request_id.hashCode() : 0);
            // Boolean hashes are 1231 for true and 1237 for false. With account and request_id
            // null and force_delete false, the result is 0, then 0, then 1237.
            i = (i * 37) + (this.force_delete != null ? this.force_delete.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<BindRequest> {

        public BoundAccount account;
        public ByteString request_id;
        public Boolean force_delete;

        public Builder() {}

        /**
         * A null message leaves all three fields unset.
         */
        public Builder(BindRequest message) {
            super(message);
            if (message != null) {
                this.account = message.account;
                this.request_id = message.request_id;
                this.force_delete = message.force_delete;
            }
        }

        public final Builder account(BoundAccount account) {
            this.account = account;
            return this;
        }

        public final Builder request_id(ByteString request_id) {
            this.request_id = request_id;
            return this;
        }

        public final Builder force_delete(Boolean force_delete) {
            this.force_delete = force_delete;
            return this;
        }

        @Override
        public final BindRequest build() {
            // Fails if account or request_id is null; force_delete may stay null.
            checkRequiredFields();
            return new BindRequest(this);
        }
    }
}
