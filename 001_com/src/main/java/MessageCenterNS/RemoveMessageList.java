package MessageCenterNS;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Tells the message center (command 162/50) to drop the message ids it keeps for a user.
 * Tags follow the order in which the club chat code sets the fields.
 */
public final class RemoveMessageList extends Message {
    public static final Integer DEFAULT_USER_ID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer user_id;

    RemoveMessageList(Builder builder) {
        super(builder);
        this.user_id = builder.user_id;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RemoveMessageList)) {
            return false;
        }
        RemoveMessageList o = (RemoveMessageList) other;
        return equals(user_id, o.user_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RemoveMessageList> {
        public Integer user_id;

        public Builder() {
        }

        public Builder(RemoveMessageList message) {
            super(message);
            if (message == null) {
                return;
            }
            this.user_id = message.user_id;
        }

        public Builder user_id(Integer user_id) {
            this.user_id = user_id;
            return this;
        }

        @Override
        public RemoveMessageList build() {
            return new RemoveMessageList(this);
        }
    }
}
