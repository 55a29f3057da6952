/*
 * Immutable Wire message with two optional bytes fields, EncryptKey on tag 1 and Data on tag 2,
 * made through its public constructor or LoginPrepareRequest$Builder. Its layout matches
 * LoginPrepareReply, but equals still rejects an instance of that class, because the check is
 * instanceof LoginPrepareRequest.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LoginPrepareRequest extends Message {
	private static final long serialVersionUID = 0;
    public static final ByteString DEFAULT_ENCRYPTKEY = ByteString.EMPTY;
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString EncryptKey;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString Data;

    public LoginPrepareRequest(ByteString EncryptKey, ByteString Data) {
        // A fresh empty builder is passed only to satisfy super(builder), so the new message
        // carries no unknown fields.
        this(new LoginPrepareRequest$Builder(), EncryptKey, Data);
    }

    LoginPrepareRequest(LoginPrepareRequest$Builder builder, ByteString EncryptKey, ByteString Data) {
        super(builder);
        this.EncryptKey = EncryptKey;
        this.Data = Data;
    }

    /**
     * super(builder) carries over unknown fields from the builder.
     */
    LoginPrepareRequest(LoginPrepareRequest$Builder builder) {
        this(builder, builder.EncryptKey, builder.Data);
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
        int result = hashCode;
        if (result == 0) {
            // The hash is EncryptKey's hash times 37 plus Data's hash, with nulls as 0. It is
            // cached after the first nonzero result and recomputed while it is 0.
            result = EncryptKey != null ? EncryptKey.hashCode() : 0;
            result = result * 37 + (Data != null ? Data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
