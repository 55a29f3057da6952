package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class RequestMyOption$Builder extends Message.Builder<RequestMyOption> {

    public Long DiscussionId;

    public RequestMyOption$Builder() {
        super();
    }

    public RequestMyOption$Builder(RequestMyOption message) {
        // The superclass copies unknown fields, so they must be copied before the null check
        // returns.
        super(message);
        if (message == null) return;
        this.DiscussionId = message.DiscussionId;
    }

    // 讨论Id
    public final RequestMyOption$Builder DiscussionId(Long DiscussionId) {
        this.DiscussionId = DiscussionId;
        return this;
    }

    @Override
    public final RequestMyOption build() {
        // Throws IllegalStateException when DiscussionId is null, since tag 1 is required.
        checkRequiredFields();
        return new RequestMyOption(this);
    }
}
