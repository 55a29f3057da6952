/*
 * Immutable message with one optional integer Type under tag 1; both constructors store the value
 * unchanged, and equals and the cached hash use only that field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestToken extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Type;

    public RequestToken(Integer Type) {
        this(new RequestToken$Builder(), Type);
    }

    RequestToken(RequestToken$Builder builder, Integer Type) {
        super(builder);
        this.Type = Type;
    }

    RequestToken(RequestToken$Builder builder) {
        this(builder, builder.Type);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof RequestToken))
            return false;
        return equals(Type, ((RequestToken) other).Type);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Integer hashes to its own value, so Type 3 gives 3, while null or Type 0 gives 0 and
            // is recomputed on every call because 0 marks the cache empty.
            result = Type != null ? Type.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
