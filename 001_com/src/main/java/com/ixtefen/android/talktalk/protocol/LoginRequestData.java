/*
 * Protobuf message of three optional fields: PasswordHash bytes (tag 1), Captcha string (tag 2)
 * and Status int32 (tag 3). It is created from the public constructor or from
 * LoginRequestData$Builder, and both routes go through the package-private constructor that
 * assigns the final fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginRequestData extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString PasswordHash;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Captcha;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Status;

    private static final long serialVersionUID = 0L;

    /**
     * These hold the proto defaults; the constructors store whatever they are given, including
     * null.
     */
    public static final ByteString DEFAULT_PASSWORDHASH = ByteString.EMPTY;
    public static final String DEFAULT_CAPTCHA = "";
    public static final Integer DEFAULT_STATUS = 0;

    public LoginRequestData(ByteString PasswordHash, String Captcha, Integer Status) {
        this(new LoginRequestData$Builder(), PasswordHash, Captcha, Status);
    }

    LoginRequestData(LoginRequestData$Builder builder, ByteString PasswordHash, String Captcha, Integer Status) {
        super(builder);
        this.PasswordHash = PasswordHash;
        this.Captcha = Captcha;
        this.Status = Status;
    }

    LoginRequestData(LoginRequestData$Builder builder) {
        this(builder, builder.PasswordHash, builder.Captcha, builder.Status);
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in tag order and the first mismatch ends the check; two messages
        // whose fields are all null are equal.
        if (obj == this) return true;
        if (!(obj instanceof LoginRequestData)) return false;
        LoginRequestData o = (LoginRequestData) obj;
        return equals(PasswordHash, o.PasswordHash)
                && equals(Captcha, o.Captcha)
                && equals(Status, o.Status);
    }

    @Override
    public final int hashCode() {
        // The cached hash folds the fields with multiplier 37, so for hashes a, b and c the result
        // is (a*37+b)*37+c. A Status of 5 with the other fields null gives 5, and a zero result is
        // never cached.
        int result = hashCode;
        if (result == 0) {
            result = PasswordHash != null ? PasswordHash.hashCode() : 0;
            result = result * 37 + (Captcha != null ? Captcha.hashCode() : 0);
            result = result * 37 + (Status != null ? Status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
