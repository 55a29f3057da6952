/*
 * Builder for RequestRecentPosts, whose only field is the request id; build refuses, via
 * checkRequiredFields, to make a message while that required field is null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RequestRecentPosts$Builder extends Message.Builder<RequestRecentPosts> {
    public ByteString request_id;

    public RequestRecentPosts$Builder() {}

    public RequestRecentPosts$Builder(RequestRecentPosts message) {
        super(message);
        // A null source message leaves request_id null.
        if (message != null) {
            this.request_id = message.request_id;
        }
    }

    public final RequestRecentPosts$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final RequestRecentPosts build() {
        checkRequiredFields();
        return new RequestRecentPosts(this);
    }
}
