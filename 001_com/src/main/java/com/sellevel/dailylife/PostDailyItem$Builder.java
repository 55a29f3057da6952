/*
 * Mutable builder for PostDailyItem: chained setters fill the nested DailyItem, the request id,
 * the buddies and circle id lists and the no_notification flag. build() checks the required fields
 * before constructing.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class PostDailyItem$Builder extends Message.Builder<PostDailyItem> {
    public List<Integer> buddies;
    public List<Integer> circle_ids;
    public DailyItem item;
    public Boolean no_notification;
    public ByteString request_id;

    public PostDailyItem$Builder() {
    }

    /**
     * For editing an existing message: the two lists are copied into new ArrayLists, with null
     * staying null, so the builder can change them without touching the message. The other fields
     * are taken over as is.
     */
    public PostDailyItem$Builder(PostDailyItem message) {
        super(message);
        if (message != null) {
            this.item = message.item;
            this.request_id = message.request_id;
            this.buddies = (message.buddies == null ? null : new java.util.ArrayList<>(message.buddies));
            this.no_notification = message.no_notification;
            this.circle_ids = (message.circle_ids == null ? null : new java.util.ArrayList<>(message.circle_ids));
        }
    }

    public final PostDailyItem$Builder item(DailyItem item) {
        this.item = item;
        return this;
    }

    public final PostDailyItem$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    /**
     * Keeps the caller's list reference. It reaches immutableCopyOf only when build() runs the
     * constructor.
     */
    public final PostDailyItem$Builder buddies(List<Integer> buddies) {
        this.buddies = buddies;
        return this;
    }

    public final PostDailyItem$Builder no_notification(Boolean no_notification) {
        this.no_notification = no_notification;
        return this;
    }

    public final PostDailyItem$Builder circle_ids(List<Integer> circle_ids) {
        this.circle_ids = circle_ids;
        return this;
    }

    public final PostDailyItem build() {
        // item and request_id are the REQUIRED fields of PostDailyItem. This check must come
        // before construction, because the constructor assigns without checking.
        checkRequiredFields();
        return new PostDailyItem(this);
    }
}
