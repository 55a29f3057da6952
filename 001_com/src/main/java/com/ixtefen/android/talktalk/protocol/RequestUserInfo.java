/*
 * Immutable user-info request carrying a name, a user id and a request id as protobuf fields 1 to
 * 3. The public three-argument constructor pairs the values with a fresh, empty builder, and the
 * builder's build() passes its own current fields; both end in the same constructor. Equality
 * compares all three fields, and the hash is computed once and then cached.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestUserInfo extends Message {

    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_REQUESTID = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Name;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer UserId;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer RequestId;

    public RequestUserInfo(String name, Integer userId, Integer requestId) {
        this(new RequestUserInfo$Builder(), name, userId, requestId);
    }

    RequestUserInfo(RequestUserInfo$Builder builder, String name, Integer userId, Integer requestId) {
        super(builder);
        this.Name = name;
        this.UserId = userId;
        this.RequestId = requestId;
    }

    RequestUserInfo(RequestUserInfo$Builder builder) {
        this(builder, builder.Name, builder.UserId, builder.RequestId);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if ((obj instanceof RequestUserInfo)) {
                RequestUserInfo other = (RequestUserInfo) obj;
                // The base class's two-argument equals treats two nulls as equal, so a request
                // with no name can match another request with no name.
                result = this.equals(this.Name, other.Name) && this.equals(this.UserId, other.UserId) && this.equals(this.RequestId, other.RequestId);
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
        // Zero also marks the hash as not yet computed. For example, Name null, UserId 5 and
        // RequestId 7 give (0*37 + 5)*37 + 7 = 192, which is cached. A result of 0 is recomputed
        // on every call.
        if (result == 0) {
            int byteResult = (this.Name != null ? this.Name.hashCode() : 0) * 37;
            int intResult = (this.UserId != null ? this.UserId.hashCode() : 0) + byteResult;
            intResult = intResult * 37;
            result = intResult + (this.RequestId != null ? this.RequestId.hashCode() : 0);

            this.hashCode = result;
        }
        return result;
    }
}
