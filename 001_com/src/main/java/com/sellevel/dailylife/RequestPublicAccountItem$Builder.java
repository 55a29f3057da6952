/*
 * Mutable builder for RequestPublicAccountItem holding an optional request id, country string and
 * version number, each set by a chained setter.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RequestPublicAccountItem$Builder extends Message.Builder<RequestPublicAccountItem> {
    public String country;
    public ByteString request_id;
    public Integer version;

    public RequestPublicAccountItem$Builder() {}

    public RequestPublicAccountItem$Builder(RequestPublicAccountItem message) {
        super(message);
        // A null source leaves every field null, the same as the no-argument constructor.
        if (message != null) {
            this.request_id = message.request_id;
            this.country = message.country;
            this.version = message.version;
        }
    }

    public final RequestPublicAccountItem$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final RequestPublicAccountItem$Builder country(String country) {
        this.country = country;
        return this;
    }

    public final RequestPublicAccountItem$Builder version(Integer version) {
        this.version = version;
        return this;
    }

    /**
     * Unlike the required-field builders, build skips checkRequiredFields, as the message marks
     * none of its three fields required, so any of them may stay null.
     */
    public final RequestPublicAccountItem build() {
        return new RequestPublicAccountItem(this);
    }
}
