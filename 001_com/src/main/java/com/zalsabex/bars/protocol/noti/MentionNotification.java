/*
 * Immutable protobuf message for a mention, holding a user id, bar_id, thread_id, post_id and a
 * timestamp. Instances come from the five-value constructor or from
 * MentionNotification$Builder.build(), and both feed the package-private constructor that passes a
 * builder to the Message base before assigning the final fields. Notification carries these
 * messages in its repeated mentions list, so its own list equality and hash rely on the equals and
 * hashCode defined here.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MentionNotification extends Message {
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_BAR_ID = Integer.valueOf(0);
    public static final Long DEFAULT_THREAD_ID = Long.valueOf(0);
    public static final Long DEFAULT_POST_ID = Long.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer userid;
  
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer bar_id;
  
    /**
     * thread_id and post_id are INT64 fields held as Long, while the other fields are INT32 fields
     * held as Integer. Each builder setter takes the matching boxed type, so the compiler rejects
     * passing one kind where the other is expected.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long thread_id;
  
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long post_id;
  
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer timestamp;

    public MentionNotification(Integer userid, Integer bar_id, Long thread_id, Long post_id, Integer timestamp) {
        this(new MentionNotification$Builder(), userid, bar_id, thread_id, post_id, timestamp);
    }

    MentionNotification(MentionNotification$Builder builder, Integer userid, Integer bar_id, Long thread_id, Long post_id, Integer timestamp) {
        super(builder);
        this.userid = userid;
        this.bar_id = bar_id;
        this.thread_id = thread_id;
        this.post_id = post_id;
        this.timestamp = timestamp;
    }

    MentionNotification(MentionNotification$Builder builder) {
        this(builder, builder.userid, builder.bar_id, builder.thread_id, builder.post_id, builder.timestamp);
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true at once and skips the five field comparisons.
        if (other == this) return true;
        if (!(other instanceof MentionNotification)) return false;
        MentionNotification notification = (MentionNotification) other;
        return equals(userid, notification.userid) && equals(bar_id, notification.bar_id)
                && equals(thread_id, notification.thread_id) && equals(post_id, notification.post_id)
                && equals(timestamp, notification.timestamp);
    }

    @Override
    public final int hashCode() {
        // cached in the inherited field after the first computation
        int result = this.hashCode;
        if (result == 0) {
            // Example: userid 2, bar_id 3, thread_id 4, post_id 5 and timestamp 6 give 2, then 77,
            // 2853, 105566 and 3905948. Larger products wrap around in int arithmetic without
            // raising an error.
            result = userid != null ? userid.hashCode() : 0;
            result = result * 37 + (bar_id != null ? bar_id.hashCode() : 0);
            result = result * 37 + (thread_id != null ? thread_id.hashCode() : 0);
            result = result * 37 + (post_id != null ? post_id.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
