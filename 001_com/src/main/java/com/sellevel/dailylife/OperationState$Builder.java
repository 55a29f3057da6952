/*
 * Mutable builder for OperationState: chained setters fill five public fields, and build() checks
 * the required fields before passing itself to the OperationState constructor.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class OperationState$Builder extends Message.Builder<OperationState> {
    public Long comment_id;
    public Integer error_code;
    public Long item_id;
    public ByteString request_id;
    public Integer version;

    public OperationState$Builder() {
    }

    /**
     * Starts from an existing message's values, or from all-null fields when message is null. Each
     * value is taken over as is.
     */
    public OperationState$Builder(OperationState message) {
        super(message);
        if (message != null) {
            this.request_id = message.request_id;
            this.error_code = message.error_code;
            this.item_id = message.item_id;
            this.comment_id = message.comment_id;
            this.version = message.version;
        }
    }

    public final OperationState$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final OperationState$Builder error_code(Integer error_code) {
        this.error_code = error_code;
        return this;
    }

    public final OperationState$Builder item_id(Long item_id) {
        this.item_id = item_id;
        return this;
    }

    public final OperationState$Builder comment_id(Long comment_id) {
        this.comment_id = comment_id;
        return this;
    }

    public final OperationState$Builder version(Integer version) {
        this.version = version;
        return this;
    }

    public final OperationState build() {
        // checkRequiredFields is the inherited Wire check against the fields labelled REQUIRED in
        // OperationState, and request_id is the only one. It has to run before the constructor,
        // because the constructor assigns whatever it is given.
        checkRequiredFields();
        return new OperationState(this);
    }
}
