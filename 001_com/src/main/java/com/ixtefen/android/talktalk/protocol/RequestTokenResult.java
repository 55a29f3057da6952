/*
 * Immutable reply message with a required Token string under tag 1 and an optional integer Type
 * under tag 2. The builder checks Token before construction; the public constructor stores both
 * values without that check. Equality compares both fields and the hash is computed once and
 * cached.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestTokenResult extends Message {

    private static final long serialVersionUID = 0L;

    public static final String  DEFAULT_TOKEN = "";
    public static final Integer DEFAULT_TYPE  = Integer.valueOf(0);

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String         Token;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer        Type;

    public RequestTokenResult(String Token, Integer Type) {
        this(new RequestTokenResult$Builder(), Token, Type);
    }

    RequestTokenResult(RequestTokenResult$Builder builder, String Token, Integer Type) {
        super(builder);
        this.Token = Token;
        this.Type = Type;
    }

    RequestTokenResult(RequestTokenResult$Builder builder) {
        this(builder, builder.Token, builder.Type);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof RequestTokenResult))
            return false;
        RequestTokenResult o = (RequestTokenResult) other;
        return equals(Token, o.Token) && equals(Type, o.Type);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Token's String hash is multiplied by 37 before Type is added; with Token null and
            // Type 7 the hash is 0*37+7 = 7.
            result = Token != null ? Token.hashCode() : 0;
            result = result * 37 + (Type != null ? Type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
