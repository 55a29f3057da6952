/*
 * Collects one user's entry in a list reply (id, basic info, buddy info, name and a result code),
 * then builds the immutable entry. build() checks required fields first, so Result must be set or
 * construction stops with an exception; the other four fields may stay null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestUserInfoListResult$MyInfo$Builder extends Message.Builder<RequestUserInfoListResult$MyInfo> {

    public Integer UserId;
    public UserBasicInfo BasicInfo;
    public BuddyUserInfo UserInfo;
    public String Name;
    public RequestUserInfoListResult$MyInfo$RequestUserInfoResultType Result;

    public RequestUserInfoListResult$MyInfo$Builder() {
    }

    /**
     * Copies each field reference from an existing entry, so nested message objects are shared,
     * not duplicated. A null entry leaves every field null.
     */
    public RequestUserInfoListResult$MyInfo$Builder(RequestUserInfoListResult$MyInfo myInfo) {
        super(myInfo);
        if (myInfo != null) {
            this.UserId = myInfo.UserId;
            this.BasicInfo = myInfo.BasicInfo;
            this.UserInfo = myInfo.UserInfo;
            this.Name = myInfo.Name;
            this.Result = myInfo.Result;
        }
    }

    public final RequestUserInfoListResult$MyInfo$Builder UserId(Integer value) {
        UserId = value;
        return this;
    }

    public final RequestUserInfoListResult$MyInfo$Builder BasicInfo(UserBasicInfo value) {
        BasicInfo = value;
        return this;
    }

    public final RequestUserInfoListResult$MyInfo$Builder UserInfo(BuddyUserInfo value) {
        UserInfo = value;
        return this;
    }

    public final RequestUserInfoListResult$MyInfo$Builder Name(String value) {
        Name = value;
        return this;
    }

    public final RequestUserInfoListResult$MyInfo$Builder Result(RequestUserInfoListResult$MyInfo$RequestUserInfoResultType value) {
        Result = value;
        return this;
    }

    @Override
    public final RequestUserInfoListResult$MyInfo build() {
        // Only Result carries the REQUIRED label on the message, so it is the one field this check
        // can fail on. The check runs before the constructor reads the fields.
        checkRequiredFields();
        return new RequestUserInfoListResult$MyInfo(this);
    }
}
