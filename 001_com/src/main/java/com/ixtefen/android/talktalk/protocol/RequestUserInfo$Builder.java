/*
 * Mutable holder for the name, user id and request id of a user-info request. Setters return the
 * builder so calls can be chained. build() passes the builder to the message's package-private
 * constructor, which reads the fields as they are at that moment.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestUserInfo$Builder extends Message.Builder<RequestUserInfo> {

    public String Name;
    public Integer UserId;
    public Integer RequestId;

    public RequestUserInfo$Builder() {
    }

    /**
     * Starts from an existing message's field values. A null source leaves every field null.
     */
    public RequestUserInfo$Builder(RequestUserInfo requestUserInfo) {
        super(requestUserInfo);
        if (requestUserInfo != null) {
            this.Name = requestUserInfo.Name;
            this.UserId = requestUserInfo.UserId;
            this.RequestId = requestUserInfo.RequestId;
        }
    }

    public final RequestUserInfo$Builder Name(String value) {
        Name = value;
        return this;
    }

    public final RequestUserInfo$Builder UserId(Integer value) {
        UserId = value;
        return this;
    }

    public final RequestUserInfo$Builder RequestId(Integer value) {
        RequestId = value;
        return this;
    }

    @Override
    public final RequestUserInfo build() {
        return new RequestUserInfo(this);
    }
}
