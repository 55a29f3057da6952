package com.ixtefen.android.gpnprotocol.gpush;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Acknowledges a push packet (sent as packet type 3) by the id of its first message.
 */
public final class PushMsgAck extends Message {
    public static final Integer DEFAULT_MSGID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Msgid;

    PushMsgAck(Builder builder) {
        super(builder);
        this.Msgid = builder.Msgid;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof PushMsgAck && equals(Msgid, ((PushMsgAck) other).Msgid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = Msgid != null ? Msgid.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<PushMsgAck> {
        public Integer Msgid;

        public Builder() {
        }

        public Builder(PushMsgAck message) {
            super(message);
            if (message != null) {
                this.Msgid = message.Msgid;
            }
        }

        public Builder Msgid(Integer Msgid) {
            this.Msgid = Msgid;
            return this;
        }

        @Override
        public PushMsgAck build() {
            return new PushMsgAck(this);
        }
    }
}
