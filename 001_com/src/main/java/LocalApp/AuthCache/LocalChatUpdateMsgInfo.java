/*
 * Immutable Wire message for a chat update: a required bytes Message (tag 1) and an optional int32
 * GenerateTime (tag 2). The nested Builder collects both values, and build() checks that Message
 * is set before calling the package-private constructor. equals and hashCode cover both fields,
 * with the hash cached after its first non-zero computation.
 */
package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalChatUpdateMsgInfo extends Message {
    public static final Integer DEFAULT_GENERATETIME = Integer.valueOf(0);
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;
    /**
     * Fully qualified because the field named Message would otherwise hide the Wire Message class
     * inside this class body.
     */
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, tag = 1, type = com.squareup.wire.Message.Datatype.BYTES)
    public final ByteString Message;
    @ProtoField(tag = 2, type = com.squareup.wire.Message.Datatype.INT32)
    public final Integer GenerateTime;

    LocalChatUpdateMsgInfo(Builder builder) {
        super(builder);
        this.Message = builder.Message;
        this.GenerateTime = builder.GenerateTime;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocalChatUpdateMsgInfo)) {
            return false;
        }
        LocalChatUpdateMsgInfo o = (LocalChatUpdateMsgInfo) other;
        if (!(equals(this.Message, o.Message) && equals(this.GenerateTime, o.GenerateTime))) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Example: Message with hash h and GenerateTime 10 give h*37 + 10; both null gives 0,
        // which stays uncached.
        result = (this.Message != null ? this.Message.hashCode() : 0) * 37;
        result += this.GenerateTime != null ? this.GenerateTime.hashCode() : 0;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<LocalChatUpdateMsgInfo> {
        public ByteString Message;
        public Integer GenerateTime;

        public Builder() {
        }

        public Builder(LocalChatUpdateMsgInfo message) {
            super(message);
            if (message != null) {
                this.Message = message.Message;
                this.GenerateTime = message.GenerateTime;
            }
        }

        public final Builder Message(ByteString Message) {
            this.Message = Message;
            return this;
        }

        public final Builder GenerateTime(Integer GenerateTime) {
            this.GenerateTime = GenerateTime;
            return this;
        }

        @Override
        public final LocalChatUpdateMsgInfo build() {
            // Only Message is REQUIRED, so a builder with GenerateTime unset still builds and
            // leaves it null.
            checkRequiredFields();
            return new LocalChatUpdateMsgInfo(this);
        }
    }
}
