package MessageCenterNS;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Asks the message center (command 162/51) for the club messages with the given ids, for a user.
 * Tags follow the order in which the club chat code sets the fields.
 */
public final class RequestMessage extends Message {
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    public static final List<IdInfo> DEFAULT_IDS = Collections.emptyList();
    public static final Integer DEFAULT_USER_ID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString request_id;

    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<IdInfo> ids;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer user_id;

    RequestMessage(Builder builder) {
        super(builder);
        this.request_id = builder.request_id;
        this.ids = immutableCopyOf(builder.ids);
        this.user_id = builder.user_id;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RequestMessage)) {
            return false;
        }
        RequestMessage o = (RequestMessage) other;
        return equals(request_id, o.request_id)
                && equals(ids, o.ids)
                && equals(user_id, o.user_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = request_id != null ? request_id.hashCode() : 0;
            result = result * 37 + (ids != null ? ids.hashCode() : 1);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestMessage> {
        public ByteString request_id;
        public List<IdInfo> ids;
        public Integer user_id;

        public Builder() {
        }

        public Builder(RequestMessage message) {
            super(message);
            if (message == null) {
                return;
            }
            this.request_id = message.request_id;
            this.ids = copyOf(message.ids);
            this.user_id = message.user_id;
        }

        public Builder request_id(ByteString request_id) {
            this.request_id = request_id;
            return this;
        }

        public Builder ids(List<IdInfo> ids) {
            this.ids = checkForNulls(ids);
            return this;
        }

        public Builder user_id(Integer user_id) {
            this.user_id = user_id;
            return this;
        }

        @Override
        public RequestMessage build() {
            return new RequestMessage(this);
        }
    }
}
