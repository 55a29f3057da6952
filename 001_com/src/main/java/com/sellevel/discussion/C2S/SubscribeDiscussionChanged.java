/*
 * Immutable request to subscribe to changes of one discussion for one event code, with an optional
 * version. It is a Wire protobuf message built through SubscribeDiscussionChanged$Builder, and its
 * equals and hashCode both cover all three fields.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubscribeDiscussionChanged extends Message {

    /**
     * The constructor does not apply these defaults, so an unset Version stays null in the
     * message.
     */
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_EVENTCODE = 0;
    public static final Integer DEFAULT_VERSION = 0;

    // 讨论Id
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long DiscussionId;

    // 关注的事件码
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer EventCode;

    // 版本号
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Version;

    SubscribeDiscussionChanged(SubscribeDiscussionChanged$Builder builder) {
        super(builder);
        this.DiscussionId = builder.DiscussionId;
        this.EventCode = builder.EventCode;
        this.Version = builder.Version;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SubscribeDiscussionChanged)) return false;
        SubscribeDiscussionChanged o = (SubscribeDiscussionChanged)other;
        return equals(DiscussionId, o.DiscussionId)
                && equals(EventCode, o.EventCode)
                && equals(Version, o.Version);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field and recomputed while it is 0.
        // Example: DiscussionId 5L, EventCode 2 and Version null give 5, then 5*37+2=187, then
        // 187*37=6919.
        int result = hashCode;
        if (result == 0) {
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            result = result * 37 + (EventCode != null ? EventCode.hashCode() : 0);
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
