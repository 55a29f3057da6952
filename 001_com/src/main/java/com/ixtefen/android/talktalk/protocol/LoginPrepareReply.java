/*
 * Immutable Wire message with two optional byte-string fields, EncryptKey on tag 1 and Data on tag
 * 2, built either directly or through LoginPrepareReply$Builder. Neither path checks the fields,
 * so either can be null. equals and hashCode compare only these two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LoginPrepareReply extends Message {
	private static final long serialVersionUID = 0;
    /**
     * ByteString.EMPTY is the proto default for an absent bytes field; neither constructor fills
     * it in for a null argument.
     */
    public static final ByteString DEFAULT_ENCRYPTKEY = ByteString.EMPTY;
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString EncryptKey;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString Data;

    public LoginPrepareReply(ByteString EncryptKey, ByteString Data) {
        this(new LoginPrepareReply$Builder(), EncryptKey, Data);
    }

    LoginPrepareReply(LoginPrepareReply$Builder builder, ByteString EncryptKey, ByteString Data) {
        super(builder);
        this.EncryptKey = EncryptKey;
        this.Data = Data;
    }

    /**
     * super(builder) also carries over unknown fields that the builder held.
     */
    LoginPrepareReply(LoginPrepareReply$Builder builder) {
        this(builder, builder.EncryptKey, builder.Data);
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
        // Cached in Message's hashCode field. With an EncryptKey hash of 2 and a Data hash of 5
        // the result is 2*37+5 = 79; swapping them gives 5*37+2 = 187, so order matters. When both
        // are null the result is 0 and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = EncryptKey != null ? EncryptKey.hashCode() : 0;
            result = result * 37 + (Data != null ? Data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
