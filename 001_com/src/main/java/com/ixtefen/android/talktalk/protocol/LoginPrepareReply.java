package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Login-prepare reply envelope. Both fields are optional BYTES, so either one may be null after
 * decoding.
 */
public final class LoginPrepareReply extends Message {
	private static final long serialVersionUID = 0;
    /**
     * When a field is absent, readers should use this default rather than null.
     */
    public static final d.j DEFAULT_ENCRYPTKEY = d.j.b;
    public static final d.j DEFAULT_DATA = d.j.b;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final d.j EncryptKey;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final d.j Data;

    public LoginPrepareReply(d.j EncryptKey, d.j Data)
    {
        this.EncryptKey = EncryptKey;
        this.Data = Data;
    }

    /**
     * setBuilder also carries over unknown fields that the builder held.
     */
    LoginPrepareReply(LoginPrepareReply$Builder builder)
    {
        this(builder.EncryptKey, builder.Data);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoginPrepareReply)) return false;
        LoginPrepareReply o = (LoginPrepareReply) other;
        return equals(EncryptKey, o.EncryptKey)
                && equals(Data, o.Data);
    }

    @Override
    public final int hashCode() {
        // A cached hash of 0 means "not computed", so it is recomputed each time it comes out as
        // 0.
        int result = hashCode;
        if (result == 0) {
            result = EncryptKey != null ? EncryptKey.hashCode() : 0;
            result = result * 37 + (Data != null ? Data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
