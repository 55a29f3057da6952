/*
 * Immutable result entry for one user in a list reply, holding five fields numbered 1 to 5: the
 * user id, a UserBasicInfo sub-message, a BuddyUserInfo sub-message, the name, and a required
 * outcome code. The builder's build() rejects a missing outcome before it calls the
 * package-private constructor. The public constructor takes all five values directly and skips
 * that check. Equality compares all five fields, and the hash chains them in field order and
 * caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * User info
 */
public final class RequestUserInfoListResult$MyInfo extends Message {

    public static final Integer DEFAULT_USERID = 0;
    public static final String DEFAULT_NAME = "";
    /**
     * The constructors do not substitute these defaults, so an unset Result stays null rather than
     * becoming NOT_EXISTS.
     */
    public static final RequestUserInfoListResult$MyInfo$RequestUserInfoResultType DEFAULT_RESULT = RequestUserInfoListResult$MyInfo$RequestUserInfoResultType.NOT_EXISTS;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;
    /**
     * User basic info
     */
    @ProtoField(tag = 2)
    public final UserBasicInfo BasicInfo;
    @ProtoField(tag = 3)
    public final BuddyUserInfo UserInfo;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Name;
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.ENUM)
    public final RequestUserInfoListResult$MyInfo$RequestUserInfoResultType Result;

    public RequestUserInfoListResult$MyInfo(Integer userId, UserBasicInfo userBasicInfo, BuddyUserInfo buddyUserInfo, String name, RequestUserInfoListResult$MyInfo$RequestUserInfoResultType resultType) {
        this(new RequestUserInfoListResult$MyInfo$Builder(), userId, userBasicInfo, buddyUserInfo, name, resultType);
    }

    RequestUserInfoListResult$MyInfo(RequestUserInfoListResult$MyInfo$Builder builder, Integer userId, UserBasicInfo userBasicInfo, BuddyUserInfo buddyUserInfo, String name, RequestUserInfoListResult$MyInfo$RequestUserInfoResultType resultType) {
        super(builder);
        this.UserId = userId;
        this.BasicInfo = userBasicInfo;
        this.UserInfo = buddyUserInfo;
        this.Name = name;
        this.Result = resultType;
    }

    RequestUserInfoListResult$MyInfo(RequestUserInfoListResult$MyInfo$Builder builder) {
        this(builder, builder.UserId, builder.BasicInfo, builder.UserInfo, builder.Name, builder.Result);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if ((obj instanceof RequestUserInfoListResult$MyInfo)) {
                RequestUserInfoListResult$MyInfo other = (RequestUserInfoListResult$MyInfo) obj;
                // Nested messages are compared with their own equals, so two entries whose
                // BasicInfo objects are distinct but equal still match. The comparison stops at
                // the first field that differs.
                result = this.equals(this.UserId, other.UserId) && this.equals(this.BasicInfo, other.BasicInfo) && this.equals(this.UserInfo, other.UserInfo) && this.equals(this.Name, other.Name) && this.equals(this.Result, other.Result);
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
            // Each field is folded in as previous*37 + hash. UserId 1 with every other field null
            // gives 37^4 = 1874161. A set Result adds its enum identity hash, so the value can
            // vary between runs, and a total of 0 is recomputed each time.
            int i = this.UserId != null ? this.UserId.hashCode() : 0;
            int otherResult = (i * 37) + (this.BasicInfo != null ? this.BasicInfo.hashCode() : 0);
            int otherResult1 = (otherResult * 37) + (this.UserInfo != null ? this.UserInfo.hashCode() : 0);
            otherResult = (otherResult1 * 37) + (this.Name != null ? this.Name.hashCode() : 0);
            result = (otherResult * 37) + (this.Result != null ? this.Result.hashCode() : 0);

            this.hashCode = result;
        }

        return result;
    }
}
