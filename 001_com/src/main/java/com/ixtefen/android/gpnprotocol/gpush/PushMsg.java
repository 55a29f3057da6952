package com.ixtefen.android.gpnprotocol.gpush;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * A push packet (packet type 18): the messages it carries, in order.
 */
public final class PushMsg extends Message {
    public static final List<MsgType> DEFAULT_MSG = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<MsgType> Msg;

    PushMsg(Builder builder) {
        super(builder);
        this.Msg = immutableCopyOf(builder.Msg);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof PushMsg && equals(Msg, ((PushMsg) other).Msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = Msg != null ? Msg.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<PushMsg> {
        public List<MsgType> Msg;

        public Builder() {
        }

        public Builder(PushMsg message) {
            super(message);
            if (message != null) {
                this.Msg = copyOf(message.Msg);
            }
        }

        public Builder Msg(List<MsgType> Msg) {
            this.Msg = checkForNulls(Msg);
            return this;
        }

        @Override
        public PushMsg build() {
            return new PushMsg(this);
        }
    }
}
