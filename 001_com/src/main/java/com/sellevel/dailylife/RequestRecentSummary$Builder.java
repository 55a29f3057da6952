/*
 * Builder for RequestRecentSummary carrying only a request id; build runs checkRequiredFields so a
 * message can't be made while that required id is unset.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RequestRecentSummary$Builder extends Message.Builder<RequestRecentSummary> {
    public ByteString request_id;

    public RequestRecentSummary$Builder() {}

    public RequestRecentSummary$Builder(RequestRecentSummary message) {
        super(message);
        // With a null source the builder starts empty, like the no-argument constructor.
        if (message != null) {
            this.request_id = message.request_id;
        }
    }

    public final RequestRecentSummary$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final RequestRecentSummary build() {
        checkRequiredFields();
        return new RequestRecentSummary(this);
    }
}
