package MessageCenterNS;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One club message waiting at the message center: who sent it and its id. The club chat keeps
 * these (also stored as JSON) until they are fetched.
 * Tags follow the order in which the club chat code sets the fields.
 */
public final class IdInfo extends Message {
    public static final Integer DEFAULT_FROM_USER_ID = 0;
    public static final Long DEFAULT_MESSAGE_ID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer from_user_id;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long message_id;

    IdInfo(Builder builder) {
        super(builder);
        this.from_user_id = builder.from_user_id;
        this.message_id = builder.message_id;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IdInfo)) {
            return false;
        }
        IdInfo o = (IdInfo) other;
        return equals(from_user_id, o.from_user_id)
                && equals(message_id, o.message_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = from_user_id != null ? from_user_id.hashCode() : 0;
            result = result * 37 + (message_id != null ? message_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<IdInfo> {
        public Integer from_user_id;
        public Long message_id;

        public Builder() {
        }

        public Builder(IdInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.from_user_id = message.from_user_id;
            this.message_id = message.message_id;
        }

        public Builder from_user_id(Integer from_user_id) {
            this.from_user_id = from_user_id;
            return this;
        }

        public Builder message_id(Long message_id) {
            this.message_id = message_id;
            return this;
        }

        @Override
        public IdInfo build() {
            return new IdInfo(this);
        }
    }
}
