/*
 * Immutable reply to a single-user request, carrying the user id and basic info (both required),
 * the optional buddy info, and the request id it answers, as fields 1 to 4. Objects made through
 * the builder have passed its required-field check, while the public four-argument constructor
 * stores whatever it is given, nulls included. Equality covers all four fields, and the hash is
 * cached after its first nonzero computation.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestUserInfoResult extends Message {

    public static final Integer DEFAULT_USERID = 0;
    /**
     * The constructors keep null for unset fields instead of using these defaults.
     */
    public static final Integer DEFAULT_REQUESTID = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;
    /**
     * User basic info
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2)
    public final UserBasicInfo BasicInfo;
    @ProtoField(tag = 3)
    public final BuddyUserInfo UserInfo;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer RequestId;

    public RequestUserInfoResult(Integer userId, UserBasicInfo userBasicInfo, BuddyUserInfo buddyUserInfo, Integer requestId) {
        this(new RequestUserInfoResult$Builder(), userId, userBasicInfo, buddyUserInfo, requestId);
    }

    RequestUserInfoResult(RequestUserInfoResult$Builder builder, Integer userId, UserBasicInfo userBasicInfo, BuddyUserInfo buddyUserInfo, Integer requestId) {
        super(builder);
        this.UserId = userId;
        this.BasicInfo = userBasicInfo;
        this.UserInfo = buddyUserInfo;
        this.RequestId = requestId;
    }

    RequestUserInfoResult(RequestUserInfoResult$Builder builder) {
        this(builder, builder.UserId, builder.BasicInfo, builder.UserInfo, builder.RequestId);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if ((obj instanceof RequestUserInfoResult)) {
                RequestUserInfoResult other = (RequestUserInfoResult) obj;
                // Stops at the first field that differs, so the cheap UserId comparison runs
                // before the nested message comparisons.
                result = this.equals(this.UserId, other.UserId) && this.equals(this.BasicInfo, other.BasicInfo) && this.equals(this.UserInfo, other.UserInfo) && this.equals(this.RequestId, other.RequestId);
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
            // Folded as previous*37 + hash in field order. UserId 1 with the rest null gives
            // 1*37*37*37 = 50653. A result of zero is recomputed on each call.
            int i = this.UserId != null ? this.UserId.hashCode() : 0;
            int otherResult = (i * 37) + (this.BasicInfo != null ? this.BasicInfo.hashCode() : 0);
            otherResult = (otherResult * 37) + (this.UserInfo != null ? this.UserInfo.hashCode() : 0);
            result = (otherResult * 37) + (this.RequestId != null ? this.RequestId.hashCode() : 0);

            this.hashCode = result;
        }
        return result;
    }
}
