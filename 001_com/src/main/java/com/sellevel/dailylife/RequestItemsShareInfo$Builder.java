/*
 * Mutable builder for RequestItemsShareInfo: callers set a request id and an item id list through
 * chained setters, then build checks that the required request_id is set before creating the
 * immutable message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class RequestItemsShareInfo$Builder extends Message.Builder<RequestItemsShareInfo> {
    public List<Long> item_ids;
    public ByteString request_id;

    public RequestItemsShareInfo$Builder() {}

    public RequestItemsShareInfo$Builder(RequestItemsShareInfo message) {
        super(message);
        if (message != null) {
            this.request_id = message.request_id;
            // Takes a fresh list so this builder's edits can't reach the source message; a null
            // list is kept as null.
            this.item_ids = (message.item_ids == null ? null : new java.util.ArrayList<>(message.item_ids));
        }
    }

    public final RequestItemsShareInfo$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final RequestItemsShareInfo$Builder item_ids(List<Long> item_ids) {
        this.item_ids = item_ids;
        return this;
    }

    public final RequestItemsShareInfo build() {
        checkRequiredFields();
        return new RequestItemsShareInfo(this);
    }
}
