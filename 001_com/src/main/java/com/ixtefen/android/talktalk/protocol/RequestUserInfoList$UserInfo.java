/*
 * Immutable single entry of a list request, identifying a user by name (field 1) and id (field 2);
 * both are optional. It is made through its builder or the public two-argument constructor, and a
 * RequestUserInfoList carries several of these entries together.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * User info
 */
public final class RequestUserInfoList$UserInfo extends Message {

    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_USERID = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Name;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer UserId;

    public RequestUserInfoList$UserInfo(String name, Integer userId) {
        this(new RequestUserInfoList$UserInfo$Builder(), name, userId);
    }

    RequestUserInfoList$UserInfo(RequestUserInfoList$UserInfo$Builder builder, String name, Integer userId) {
        super(builder);
        this.Name = name;
        this.UserId = userId;
    }

    RequestUserInfoList$UserInfo(RequestUserInfoList$UserInfo$Builder builder) {
        this(builder, builder.Name, builder.UserId);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if ((obj instanceof RequestUserInfoList$UserInfo)) {
                RequestUserInfoList$UserInfo other = (RequestUserInfoList$UserInfo) obj;
                // Both fields must match. The null-safe helper makes an entry with no name equal
                // only to another entry with no name.
                result = this.equals(this.Name, other.Name) && this.equals(this.UserId, other.UserId);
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
            int i = this.Name != null ? this.Name.hashCode() : 0;
            // Name null and UserId 9 hash to 0*37 + 9 = 9. Name null with UserId 0 hashes to 0,
            // which is never cached, so it is recomputed on every call.
            result = (i * 37) + (this.UserId != null ? this.UserId.hashCode() : 0);

            this.hashCode = result;
        }
        return result;
    }
}
