/*
 * Holds a name and a user id for one entry of a user-info list request and builds the immutable
 * entry. Neither field is required, so build() performs no check and any field may still be null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestUserInfoList$UserInfo$Builder extends Message.Builder<RequestUserInfoList$UserInfo> {

    public String Name;
    public Integer UserId;

    public RequestUserInfoList$UserInfo$Builder() {
    }

    /**
     * Copy constructor. A null entry leaves both fields null.
     */
    public RequestUserInfoList$UserInfo$Builder(RequestUserInfoList$UserInfo userInfo) {
        super(userInfo);
        if (userInfo != null) {
            this.Name = userInfo.Name;
            this.UserId = userInfo.UserId;
        }
    }

    public final RequestUserInfoList$UserInfo$Builder Name(String value) {
        Name = value;
        return this;
    }

    public final RequestUserInfoList$UserInfo$Builder UserId(Integer value) {
        UserId = value;
        return this;
    }

    @Override
    public final RequestUserInfoList$UserInfo build() {
        return new RequestUserInfoList$UserInfo(this);
    }
}
