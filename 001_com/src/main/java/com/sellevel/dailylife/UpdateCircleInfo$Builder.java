/*
 * Builder for UpdateCircleInfo pairing a request id with a Circle; build calls
 * checkRequiredFields, and both fields are marked required, so neither may be null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class UpdateCircleInfo$Builder extends Message.Builder<UpdateCircleInfo> {
    public Circle circle;
    public ByteString request_id;

    public UpdateCircleInfo$Builder() {}

    public UpdateCircleInfo$Builder(UpdateCircleInfo message) {
        super(message);
        if (message != null) {
            this.request_id = message.request_id;
            // The Circle is shared with the source message, not copied.
            this.circle = message.circle;
        }
    }

    public final UpdateCircleInfo$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    /**
     * Stores the reference given; no copy is taken.
     */
    public final UpdateCircleInfo$Builder circle(Circle circle) {
        this.circle = circle;
        return this;
    }

    public final UpdateCircleInfo build() {
        checkRequiredFields();
        return new UpdateCircleInfo(this);
    }
}
