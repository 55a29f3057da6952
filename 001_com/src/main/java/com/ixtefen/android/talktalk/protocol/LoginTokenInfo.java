/*
 * Single-field protobuf message whose Token string is marked REQUIRED (tag 1); the public
 * constructor does not check it, so a null token can still be stored.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginTokenInfo extends Message {

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Token;

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TOKEN = "";

    public LoginTokenInfo(String Token) {
        this(new LoginTokenInfo$Builder(), Token);
    }

    LoginTokenInfo(LoginTokenInfo$Builder builder, String Token) {
        super(builder);
        this.Token = Token;
    }

    LoginTokenInfo(LoginTokenInfo$Builder builder) {
        this(builder, builder.Token);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof LoginTokenInfo)) return false;
        LoginTokenInfo o = (LoginTokenInfo) obj;
        return equals(Token, o.Token);
    }

    @Override
    public final int hashCode() {
        // Returns the cached hash if it is nonzero, otherwise computes the token's string hash (0
        // for null) and stores it, so a token hashing to 0, or a null one, is rehashed on every
        // call.
        int result = hashCode;
        return result != 0 ? result : (hashCode = Token != null ? Token.hashCode() : 0);
    }
}
