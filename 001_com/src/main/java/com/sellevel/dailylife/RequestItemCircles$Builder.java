/*
 * Mutable builder that collects a request id and a list of item ids and turns them into an
 * immutable RequestItemCircles; build fails through checkRequiredFields while the required
 * request_id is still null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class RequestItemCircles$Builder extends Message.Builder<RequestItemCircles> {
    public List<Long> item_ids;
    public ByteString request_id;

    public RequestItemCircles$Builder() {}

    public RequestItemCircles$Builder(RequestItemCircles message) {
        super(message);
        if (message != null) {
            this.request_id = message.request_id;
            // Copies the list so edits through this builder never reach the source message's list;
            // a null list stays null.
            this.item_ids = (message.item_ids == null ? null : new java.util.ArrayList<>(message.item_ids));
        }
    }

    public final RequestItemCircles$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final RequestItemCircles$Builder item_ids(List<Long> item_ids) {
        this.item_ids = item_ids;
        return this;
    }

    public final RequestItemCircles build() {
        checkRequiredFields();
        return new RequestItemCircles(this);
    }
}
