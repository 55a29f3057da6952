/*
 * Immutable error reply to a user-info request, pairing the optional request id it answers with a
 * required error code. build() on the builder checks that the code is present, but the public
 * constructor does not, so a message made that way may hold a null Error. Equality and the cached
 * hash cover both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestUserInfoError extends Message {

    public static final Integer DEFAULT_REQUESTID = 0;
    /**
     * The constructors store unset fields as null instead of replacing them with these defaults.
     */
    public static final RequestUserInfoError$RequestUserInfoErrorType DEFAULT_ERROR = RequestUserInfoError$RequestUserInfoErrorType.NOT_EXISTS;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer RequestId;
    /**
     * Error code
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.ENUM)
    public final RequestUserInfoError$RequestUserInfoErrorType Error;

    public RequestUserInfoError(Integer requestId, RequestUserInfoError$RequestUserInfoErrorType error) {
        this(new RequestUserInfoError$Builder(), requestId, error);
    }

    RequestUserInfoError(RequestUserInfoError$Builder builder, Integer requestId, RequestUserInfoError$RequestUserInfoErrorType error) {
        super(builder);
        this.RequestId = requestId;
        this.Error = error;
    }

    RequestUserInfoError(RequestUserInfoError$Builder builder) {
        this(builder, builder.RequestId, builder.Error);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if ((obj instanceof RequestUserInfoError)) {
                RequestUserInfoError other = (RequestUserInfoError) obj;
                result = this.equals(this.RequestId, other.RequestId) && this.equals(this.Error, other.Error);
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int result;

        result = this.hashCode;
        if (result == 0) {
            int otherResult = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            // Enum hashCode is the identity hash, so this value can differ between runs. With
            // RequestId 3 and no Error, the result is 3*37 = 111.
            result = otherResult + (this.Error != null ? this.Error.hashCode() : 0);

            this.hashCode = result;
        }
        return result;
    }
}
