/*
 * Builder for ResponsePublicAccountItem that gathers a request id, a list of PublicAccountItem
 * messages and a version, then builds without checkRequiredFields since none is marked required.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class ResponsePublicAccountItem$Builder extends Message.Builder<ResponsePublicAccountItem> {
    public List<PublicAccountItem> items;
    public ByteString request_id;
    public Integer version;

    public ResponsePublicAccountItem$Builder() {}

    public ResponsePublicAccountItem$Builder(ResponsePublicAccountItem message) {
        super(message);
        if (message != null) {
            this.request_id = message.request_id;
            // Copies the list so edits here leave the source message untouched; the items
            // themselves are shared, not copied.
            this.items = (message.items == null ? null : new java.util.ArrayList<>(message.items));
            this.version = message.version;
        }
    }

    public final ResponsePublicAccountItem$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    /**
     * Stores the caller's list itself; build copies it, so changes made before build still show
     * up.
     */
    public final ResponsePublicAccountItem$Builder items(List<PublicAccountItem> items) {
        this.items = items;
        return this;
    }

    public final ResponsePublicAccountItem$Builder version(Integer version) {
        this.version = version;
        return this;
    }

    public final ResponsePublicAccountItem build() {
        return new ResponsePublicAccountItem(this);
    }
}
