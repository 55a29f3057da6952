/*
 * Mutable builder for SubscribeDiscussionChanged. Each setter stores its value and returns the
 * builder for chaining, and build() checks the required fields and then hands the builder to the
 * message constructor, which copies all three fields.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class SubscribeDiscussionChanged$Builder extends Message.Builder<SubscribeDiscussionChanged> {

    public Long DiscussionId;
    public Integer EventCode;
    public Integer Version;

    public SubscribeDiscussionChanged$Builder() {
        super();
    }

    /**
     * Copy constructor for editing an existing message; a null message leaves all three fields
     * null.
     */
    public SubscribeDiscussionChanged$Builder(SubscribeDiscussionChanged message) {
        super(message);
        if (message == null) return;
        this.DiscussionId = message.DiscussionId;
        this.EventCode = message.EventCode;
        this.Version = message.Version;
    }

    // 讨论Id
    public final SubscribeDiscussionChanged$Builder DiscussionId(Long DiscussionId) {
        this.DiscussionId = DiscussionId;
        return this;
    }

    // 关注的事件码
    public final SubscribeDiscussionChanged$Builder EventCode(Integer EventCode) {
        this.EventCode = EventCode;
        return this;
    }

    // 版本号
    public final SubscribeDiscussionChanged$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    @Override
    public final SubscribeDiscussionChanged build() {
        // DiscussionId and EventCode must be set here, while Version may stay null.
        checkRequiredFields();
        return new SubscribeDiscussionChanged(this);
    }
}
