package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Login-prepare request envelope with two optional BYTES fields. It has the same shape as
 * LoginPrepareReply but is a separate type, so the two are never equal to each other.
 */
public final class LoginPrepareRequest extends Message {
	private static final long serialVersionUID = 0;
    public static final d.j DEFAULT_ENCRYPTKEY = d.j.b;
    public static final d.j DEFAULT_DATA = d.j.b;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final d.j EncryptKey;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final d.j Data;

    public LoginPrepareRequest(d.j EncryptKey, d.j Data)
    {
        this.EncryptKey = EncryptKey;
        this.Data = Data;
    }

    /**
     * setBuilder carries over unknown fields from the builder.
     */
    LoginPrepareRequest(LoginPrepareRequest$Builder builder)
    {
        this(builder.EncryptKey, builder.Data);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoginPrepareRequest)) return false;
        LoginPrepareRequest o = (LoginPrepareRequest) other;
        return equals(EncryptKey, o.EncryptKey)
                && equals(Data, o.Data);
    }

    @Override
    public final int hashCode() {
        // A result of 0 is treated as "not yet computed" and recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = EncryptKey != null ? EncryptKey.hashCode() : 0;
            result = result * 37 + (Data != null ? Data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
