/*
 * Holds one warning notification as an immutable Wire protobuf message of seven optional fields,
 * the last a raw byte payload. The public all-fields constructor and
 * WarningNotification$Builder.build() both lead into the private constructor. That constructor
 * initialises the Message superclass from a builder before storing the values. equals compares all
 * seven fields, and hashCode caches its combined result in the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class WarningNotification extends Message
{

    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final WarningType type;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer bar_id;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long thread_id;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long post_id;

    /**
     * Here comment_id is tag 5 and timestamp is tag 6, whereas ReplyNotification uses tags 6 and 7
     * for them, so tag numbers cannot be copied between the two messages.
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long comment_id;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer timestamp;

    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString protoinfo;

    /**
     * The constructors apply none of these defaults, so unset fields remain null.
     */
    public static final WarningType DEFAULT_TYPE = WarningType.UnknownWarning;
    public static final Integer DEFAULT_BAR_ID = Integer.valueOf(0);
    public static final Long DEFAULT_THREAD_ID = Long.valueOf(0);
    public static final Long DEFAULT_POST_ID = Long.valueOf(0);
    public static final Long DEFAULT_COMMENT_ID = Long.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    public WarningNotification(final WarningType type, final Integer bar_id, final Long thread_id,
        final Long post_id, final Long comment_id, final Integer timestamp,
        final ByteString protoinfo) {
        // An empty builder is supplied for the superclass argument because this path has none.
        this(new WarningNotification$Builder(), type, bar_id, thread_id, post_id, comment_id, timestamp, protoinfo);
    }

    private WarningNotification(WarningNotification$Builder builder, final WarningType type, final Integer bar_id, final Long thread_id,
        final Long post_id, final Long comment_id, final Integer timestamp,
        final ByteString protoinfo) {
        super(builder);
        this.type = type;
        this.bar_id = bar_id;
        this.thread_id = thread_id;
        this.post_id = post_id;
        this.comment_id = comment_id;
        this.timestamp = timestamp;
        this.protoinfo = protoinfo;
    }

    WarningNotification(final WarningNotification$Builder builder)
    {
        this(builder, builder.type, builder.bar_id, builder.thread_id, builder.post_id, builder.comment_id,
            builder.timestamp, builder.protoinfo);
    }

    @Override
    public final boolean equals(final Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof WarningNotification))
        {
            return false;
        }
        WarningNotification o = (WarningNotification) other;
        // Fields are compared in order through the inherited two-argument helper; protoinfo is
        // matched by ByteString.equals, which compares byte contents.
        return equals(type, o.type) && equals(bar_id, o.bar_id) && equals(thread_id, o.thread_id)
            && equals(post_id, o.post_id) && equals(comment_id, o.comment_id)
            && equals(timestamp, o.timestamp) && equals(protoinfo, o.protoinfo);
    }

    @Override
    public final int hashCode()
    {
        int hashCode = this.hashCode;
        // A cached 0 cannot be told apart from no cache, so a message with all fields null
        // recomputes the hash every time.
        if (hashCode == 0)
        {
            int result = type != null ? type.hashCode() : 0;
            result = result * 37 + (bar_id != null ? bar_id.hashCode() : 0);
            result = result * 37 + (thread_id != null ? thread_id.hashCode() : 0);
            result = result * 37 + (post_id != null ? post_id.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            // Example: with only timestamp set to 9, the value is 9 after timestamp and 9*37 = 333
            // once the null protoinfo is folded in.
            result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
            hashCode = result;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
