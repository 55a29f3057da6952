/*
 * Immutable protobuf message carrying two byte fields, EncryptKey (tag 1) and Data (tag 2), built
 * either directly or from LoginRequest$Builder; both paths end in the three-argument constructor.
 * Equality and hashing compare the two fields null-safely.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginRequest extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString EncryptKey;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString Data;

    private static final long serialVersionUID = 0L;

    /**
     * These are proto defaults only; the constructors never substitute them, so an unset field
     * stays null.
     */
    public static final ByteString DEFAULT_ENCRYPTKEY = ByteString.EMPTY;
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

    public LoginRequest(ByteString EncryptKey, ByteString Data) {
        this(new LoginRequest$Builder(), EncryptKey, Data);
    }

    LoginRequest(LoginRequest$Builder builder, ByteString EncryptKey, ByteString Data) {
        super(builder);
        this.EncryptKey = EncryptKey;
        this.Data = Data;
    }

    LoginRequest(LoginRequest$Builder builder) {
        this(builder, builder.EncryptKey, builder.Data);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof LoginRequest)) return false;
        LoginRequest o = (LoginRequest) obj;
        return equals(EncryptKey, o.EncryptKey)
                && equals(Data, o.Data);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; for
        // field hashes h1 and h2 the result is h1*37+h2 with int wraparound, and when both fields
        // are null it is 0 and gets recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = EncryptKey != null ? EncryptKey.hashCode() : 0;
            result = result * 37 + (Data != null ? Data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
