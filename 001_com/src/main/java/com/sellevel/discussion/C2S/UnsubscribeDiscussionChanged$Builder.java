/*
 * Builder for UnsubscribeDiscussionChanged, chained through setters that return this; build()
 * validates that both REQUIRED fields are non-null before constructing the message.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class UnsubscribeDiscussionChanged$Builder extends Message.Builder<UnsubscribeDiscussionChanged> {

    public Long DiscussionId;
    public Integer EventCode;

    public UnsubscribeDiscussionChanged$Builder() {
        super();
    }

    /**
     * Seeds the builder from an existing message so that one field can be changed; a null message
     * leaves both fields null.
     */
    public UnsubscribeDiscussionChanged$Builder(UnsubscribeDiscussionChanged message) {
        super(message);
        if (message == null) return;
        this.DiscussionId = message.DiscussionId;
        this.EventCode = message.EventCode;
    }

    // 讨论Id
    public final UnsubscribeDiscussionChanged$Builder DiscussionId(Long DiscussionId) {
        this.DiscussionId = DiscussionId;
        return this;
    }

    // 关注的事件码
    public final UnsubscribeDiscussionChanged$Builder EventCode(Integer EventCode) {
        this.EventCode = EventCode;
        return this;
    }

    @Override
    public final UnsubscribeDiscussionChanged build() {
        // A missing DiscussionId or EventCode stops the build here.
        checkRequiredFields();
        return new UnsubscribeDiscussionChanged(this);
    }
}
