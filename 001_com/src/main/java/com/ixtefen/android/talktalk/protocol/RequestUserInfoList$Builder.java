/*
 * Accumulates the user entries and request id of a list request, then builds the immutable message
 * from whatever the fields hold when build() runs. No field is required, so build() performs no
 * check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class RequestUserInfoList$Builder extends Message.Builder<RequestUserInfoList> {

    public List<RequestUserInfoList$UserInfo> UserInfoList;
    public Integer RequestId;

    public RequestUserInfoList$Builder() {
    }

    public RequestUserInfoList$Builder(RequestUserInfoList requestUserInfoList) {
        super(requestUserInfoList);
        if (requestUserInfoList != null) {
            // Copies the list into a new ArrayList so later edits through this builder do not
            // touch the source message's list. A null list stays null.
            this.UserInfoList = (requestUserInfoList.UserInfoList == null ? null : new java.util.ArrayList<>(requestUserInfoList.UserInfoList));
            this.RequestId = requestUserInfoList.RequestId;
        }
    }

    public final RequestUserInfoList$Builder UserInfoList(List<RequestUserInfoList$UserInfo> value) {
        UserInfoList = checkForNulls(value);
        return this;
    }

    public final RequestUserInfoList$Builder RequestId(Integer value) {
        RequestId = value;
        return this;
    }

    @Override
    public final RequestUserInfoList build() {
        return new RequestUserInfoList(this);
    }
}
