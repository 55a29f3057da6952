/*
 * Immutable request to stop following one event code on one discussion, the counterpart of
 * SubscribeDiscussionChanged without a version. Both fields are REQUIRED and are copied from its
 * builder.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UnsubscribeDiscussionChanged extends Message {

    /**
     * The constructor does not use these defaults; it copies the builder values as they are.
     */
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_EVENTCODE = 0;

    // 讨论Id
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long DiscussionId;

    // 关注的事件码
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer EventCode;

    UnsubscribeDiscussionChanged(UnsubscribeDiscussionChanged$Builder builder) {
        super(builder);
        this.DiscussionId = builder.DiscussionId;
        this.EventCode = builder.EventCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UnsubscribeDiscussionChanged)) return false;
        UnsubscribeDiscussionChanged o = (UnsubscribeDiscussionChanged)other;
        return equals(DiscussionId, o.DiscussionId)
                && equals(EventCode, o.EventCode);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field and rebuilt while it is 0: DiscussionId 3L and
        // EventCode 1 yield 3*37+1=112.
        int result = hashCode;
        if (result == 0) {
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            result = result * 37 + (EventCode != null ? EventCode.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
