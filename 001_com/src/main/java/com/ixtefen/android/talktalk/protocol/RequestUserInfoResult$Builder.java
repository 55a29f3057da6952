/*
 * Gathers a single-user reply (user id, basic info, optional buddy info and request id), then
 * builds the immutable result. build() runs the required-field check first, so UserId and
 * BasicInfo must both be set or no message is made.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestUserInfoResult$Builder extends Message.Builder<RequestUserInfoResult> {

    public Integer UserId;
    public UserBasicInfo BasicInfo;
    public BuddyUserInfo UserInfo;
    public Integer RequestId;

    public RequestUserInfoResult$Builder() {
    }

    /**
     * Field references are copied as they are, so nested info objects are shared with the source.
     * A null source leaves all fields null.
     */
    public RequestUserInfoResult$Builder(RequestUserInfoResult requestUserInfoResult) {
        super(requestUserInfoResult);
        if (requestUserInfoResult != null) {
            this.UserId = requestUserInfoResult.UserId;
            this.BasicInfo = requestUserInfoResult.BasicInfo;
            this.UserInfo = requestUserInfoResult.UserInfo;
            this.RequestId = requestUserInfoResult.RequestId;
        }
    }

    public final RequestUserInfoResult$Builder UserId(Integer value) {
        UserId = value;
        return this;
    }

    public final RequestUserInfoResult$Builder BasicInfo(UserBasicInfo value) {
        BasicInfo = value;
        return this;
    }

    public final RequestUserInfoResult$Builder UserInfo(BuddyUserInfo value) {
        UserInfo = value;
        return this;
    }

    public final RequestUserInfoResult$Builder RequestId(Integer value) {
        RequestId = value;
        return this;
    }

    @Override
    public final RequestUserInfoResult build() {
        checkRequiredFields();
        return new RequestUserInfoResult(this);
    }
}
