/*
 * Mutable builder for TopupRequest: chained setters fill Point and TransactionId, or the copy
 * constructor takes them from an existing message, and build() checks required fields before
 * constructing the message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class TopupRequest$Builder extends Message.Builder<TopupRequest> {

    public Integer Point;
    public String TransactionId;

    public TopupRequest$Builder() {
    }

    public TopupRequest$Builder(TopupRequest message) {
        super(message);
        // A null source leaves both fields null, giving an empty builder.
        if (message == null) return;
        this.Point = message.Point;
        this.TransactionId = message.TransactionId;
    }

    public final TopupRequest$Builder Point(Integer Point) {
        this.Point = Point;
        return this;
    }

    public final TopupRequest$Builder TransactionId(String TransactionId) {
        this.TransactionId = TransactionId;
        return this;
    }

    @Override
    public final TopupRequest build() {
        // Both fields are REQUIRED in TopupRequest, so build() rejects the builder here if either
        // is still null.
        checkRequiredFields();
        return new TopupRequest(this);
    }

}
