/*
 * Immutable Wire message holding two optional bytes fields, EncryptKey on tag 1 and Data on tag 2,
 * made by its public constructor or by LoginReply$Builder. Either field may be null, and equals
 * and hashCode look only at these two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LoginReply extends Message {
	private static final long serialVersionUID = 0;
    public static final ByteString DEFAULT_ENCRYPTKEY = ByteString.EMPTY;
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString EncryptKey;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString Data;

    /**
     * The empty builder supplies no unknown fields, so the message holds only these two values.
     */
    public LoginReply(ByteString EncryptKey, ByteString Data) {
        this(new LoginReply$Builder(), EncryptKey, Data);
    }

    LoginReply(LoginReply$Builder builder, ByteString EncryptKey, ByteString Data) {
        super(builder);
        this.EncryptKey = EncryptKey;
        this.Data = Data;
    }

    /**
     * super(builder) keeps any unknown fields the builder held.
     */
    LoginReply(LoginReply$Builder builder) {
        this(builder, builder.EncryptKey, builder.Data);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoginReply)) return false;
        LoginReply o = (LoginReply) other;
        return equals(EncryptKey, o.EncryptKey)
                && equals(Data, o.Data);
    }

    @Override
    public final int hashCode() {
        // Computed once and stored in Message's hashCode field as EncryptKey's hash times 37 plus
        // Data's hash, with null as 0. When both fields are null the result is 0, which counts as
        // not yet computed, so that case is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = EncryptKey != null ? EncryptKey.hashCode() : 0;
            result = result * 37 + (Data != null ? Data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
