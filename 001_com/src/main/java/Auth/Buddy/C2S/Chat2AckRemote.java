/*
 * Defines an immutable Wire message carrying a user id and a message id, both required. Its
 * Builder's build() checks that both are set before constructing, and equals and hashCode compare
 * and fold the two fields, caching the hash in the inherited field.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Chat2AckRemote extends Message {
    public static final Long DEFAULT_MSGID = Long.valueOf(0);
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    /**
     * Both fields are REQUIRED, so a builder missing either one cannot build.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long MsgId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;

    Chat2AckRemote(Builder builder) {
        super(builder);
        this.UserId = builder.UserId;
        this.MsgId = builder.MsgId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Chat2AckRemote)) {
            return false;
        }
        Chat2AckRemote chat2AckRemote = (Chat2AckRemote) obj;
        if (equals(this.UserId, chat2AckRemote.UserId) && equals(this.MsgId, chat2AckRemote.MsgId)) {
            return true;
        }
        return false;
    }

    /**
     * Hash is UserId hash * 37 + MsgId hash. Example: UserId 1 and MsgId 2 give 1*37 + 2 = 39.
     */
    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int i2;
            i = (this.UserId != null ? this.UserId.hashCode() : 0) * 37;
            if (this.MsgId != null) {
                i2 = this.MsgId.hashCode();
            } else {
                i2 = 0;
            }
            i += i2;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<Chat2AckRemote> {
        public Long MsgId;
        public Integer UserId;

        public final Builder UserId(Integer num) {
            this.UserId = num;
            return this;
        }

        public final Builder MsgId(Long l) {
            this.MsgId = l;
            return this;
        }

        public Builder() {}

        public Builder(Chat2AckRemote message) {
            super(message);
            if (message != null) {
                this.UserId = message.UserId;
                this.MsgId = message.MsgId;
            }
        }

        @Override
        public final Chat2AckRemote build() {
            // Throws when UserId or MsgId is null, so every built message has both set.
            checkRequiredFields();
            return new Chat2AckRemote(this);
        }
    }
}
