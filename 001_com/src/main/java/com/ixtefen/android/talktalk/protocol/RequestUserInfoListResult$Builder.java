/*
 * Assembles the reply to a list request from the per-user result entries and the request id they
 * answer. It builds an immutable message without any required-field check, so both fields may be
 * left unset.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class RequestUserInfoListResult$Builder extends Message.Builder<RequestUserInfoListResult> {

    public List<RequestUserInfoListResult$MyInfo> UserInfoList;
    public Integer RequestId;

    public RequestUserInfoListResult$Builder() {
    }

    public RequestUserInfoListResult$Builder(RequestUserInfoListResult requestUserInfoListResult) {
        super(requestUserInfoListResult);
        if (requestUserInfoListResult != null) {
            // A fresh ArrayList keeps edits made through this builder out of the source message's
            // list. A null list stays null.
            this.UserInfoList = (requestUserInfoListResult.UserInfoList == null ? null : new java.util.ArrayList<>(requestUserInfoListResult.UserInfoList));
            this.RequestId = requestUserInfoListResult.RequestId;
        }
    }

    public final RequestUserInfoListResult$Builder UserInfoList(List<RequestUserInfoListResult$MyInfo> value) {
        UserInfoList = checkForNulls(value);
        return this;
    }

    public final RequestUserInfoListResult$Builder RequestId(Integer value) {
        RequestId = value;
        return this;
    }

    @Override
    public final RequestUserInfoListResult build() {
        return new RequestUserInfoListResult(this);
    }
}
