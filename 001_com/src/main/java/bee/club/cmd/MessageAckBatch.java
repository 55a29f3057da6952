/*
 * Immutable protobuf message that acknowledges many message ids under one request id. A nested
 * builder collects the id and the list, and its build() calls the package-private constructor.
 * Equality compares both fields, and the hash is cached in the inherited field.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MessageAckBatch extends Message {
    public static final String DEFAULT_REQUESTID = "";
    /**
     * The constructor does not apply these defaults, so an unset RequestId stays null.
     */
    public static final List<Long> DEFAULT_MSGIDS = Collections.<Long>emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 2,
            type = Message.Datatype.INT64
    )
    public final List<Long> MsgIds;

    MessageAckBatch(Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.MsgIds = immutableCopyOf(builder.MsgIds);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MessageAckBatch)) {
            return false;
        } else {
            MessageAckBatch o = (MessageAckBatch)other;
            // Two batches are equal only if their id lists hold the same values in the same order.
            return equals(this.RequestId, o.RequestId) && equals(this.MsgIds, o.MsgIds);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int result1 = this.RequestId != null?this.RequestId.hashCode():0;
            result1 = result1 * 37 + (this.MsgIds != null?this.MsgIds.hashCode():0);
            this.hashCode = result1;
            return result1;
        } else {
            return result;
        }
    }

    public static final class Builder extends Message.Builder<MessageAckBatch> {
        public String RequestId;
        public List<Long> MsgIds;

        public Builder() {
        }

        public Builder(MessageAckBatch message) {
            super(message);
            if(message != null) {
                this.RequestId = message.RequestId;
                // A new ArrayList is made so that editing this builder's list leaves the original
                // message unchanged. A null list stays null.
                this.MsgIds = (message.MsgIds == null ? null : new java.util.ArrayList<>(message.MsgIds));
            }

        }

        public final Builder RequestId(String RequestId) {
            this.RequestId = RequestId;
            return this;
        }

        /**
         * The caller's list is stored by reference until build() is called.
         */
        public final Builder MsgIds(List<Long> MsgIds) {
            this.MsgIds = MsgIds;
            return this;
        }

        @Override
        public final MessageAckBatch build() {
            return new MessageAckBatch(this);
        }
    }
}
