/*
 * Builder for DiscussionError with chained setters for DiscussionId and ErrorCode. build() checks
 * only ErrorCode, the sole REQUIRED field, so an error without a discussion id can still be built.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

public final class DiscussionError$Builder extends Message.Builder<DiscussionError> {

    public Long DiscussionId;
    public Integer ErrorCode;

    public DiscussionError$Builder() {
        super();
    }

    /**
     * Copy constructor; a null input leaves both fields null.
     */
    public DiscussionError$Builder(DiscussionError message) {
        super(message);
        if (message == null) return;
        this.DiscussionId = message.DiscussionId;
        this.ErrorCode = message.ErrorCode;
    }

    // 讨论Id
    public final DiscussionError$Builder DiscussionId(Long DiscussionId) {
        this.DiscussionId = DiscussionId;
        return this;
    }

    // 错误码
    public final DiscussionError$Builder ErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
        return this;
    }

    @Override
    public final DiscussionError build() {
        // DiscussionId may still be null when this passes.
        checkRequiredFields();
        return new DiscussionError(this);
    }
}
