package com.ixtefen.android.gpnprotocol.gpush;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One pushed message: its id (acknowledged and kept against repeats), the id of the app it is for
 * (1 is the messenger) and the payload handed to that app.
 */
public final class MsgType extends Message {
    public static final Integer DEFAULT_MSGID = 0;
    public static final Integer DEFAULT_APPID = 0;
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Msgid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Appid;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString Data;

    MsgType(Builder builder) {
        super(builder);
        this.Msgid = builder.Msgid;
        this.Appid = builder.Appid;
        this.Data = builder.Data;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MsgType)) {
            return false;
        }
        MsgType o = (MsgType) other;
        return equals(Msgid, o.Msgid) && equals(Appid, o.Appid) && equals(Data, o.Data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Msgid != null ? Msgid.hashCode() : 0;
            result = result * 37 + (Appid != null ? Appid.hashCode() : 0);
            result = result * 37 + (Data != null ? Data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MsgType> {
        public Integer Msgid;
        public Integer Appid;
        public ByteString Data;

        public Builder() {
        }

        public Builder(MsgType message) {
            super(message);
            if (message == null) {
                return;
            }
            this.Msgid = message.Msgid;
            this.Appid = message.Appid;
            this.Data = message.Data;
        }

        public Builder Msgid(Integer Msgid) {
            this.Msgid = Msgid;
            return this;
        }

        public Builder Appid(Integer Appid) {
            this.Appid = Appid;
            return this;
        }

        public Builder Data(ByteString Data) {
            this.Data = Data;
            return this;
        }

        @Override
        public MsgType build() {
            return new MsgType(this);
        }
    }
}
