/*
 * Immutable Wire protobuf message for a moderation warning, with seven nullable fields tagged 1 to
 * 7. One of them is protoinfo, a raw byte payload. It is built only from a
 * WarningNotification$Builder, which the constructor copies field by field. equals and hashCode
 * cover the same seven fields in tag order, and hashCode caches its result in the inherited
 * hashCode field. The DEFAULT_ constants give the protobuf zero values, but nothing here applies
 * them, so unset fields stay null.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class WarningNotification extends Message
{

    /**
     * Declared before the instance fields but assigned in the static block together with the other
     * defaults, where it becomes ByteString.EMPTY.
     */
    public static final ByteString DEFAULT_PROTOINFO;
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final WarningType type;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer bar_id;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long thread_id;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long post_id;
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long comment_id;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer timestamp;
    /**
     * Opaque bytes kept unparsed in this class. equals compares them through ByteString.equals, so
     * content rather than identity decides the result.
     */
    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString protoinfo;
    public static final WarningType DEFAULT_TYPE;
    public static final Integer DEFAULT_BAR_ID;
    public static final Long DEFAULT_THREAD_ID;
    public static final Long DEFAULT_POST_ID;
    public static final Long DEFAULT_COMMENT_ID;
    public static final Integer DEFAULT_TIMESTAMP;

    /**
     * Package-private, so instances come only from the builder.
     */
    WarningNotification(WarningNotification$Builder builder)
    {
        super(builder);
        type = builder.type;
        bar_id = builder.bar_id;
        thread_id = builder.thread_id;
        post_id = builder.post_id;
        comment_id = builder.comment_id;
        timestamp = builder.timestamp;
        protoinfo = builder.protoinfo;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof WarningNotification))
            {
                return false;
            }
            WarningNotification notification = (WarningNotification)obj;
            // Returns false at the first field that differs, checking from type through protoinfo.
            if (!equals(type, notification.type) || !equals(bar_id, notification.bar_id) || !equals(thread_id, notification.thread_id) || !equals(post_id, notification.post_id) || !equals(comment_id, notification.comment_id) || !equals(timestamp, notification.timestamp) || !equals(protoinfo, notification.protoinfo))
            {
                return false;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        // computed once and cached in the inherited hashCode field
        int result = hashCode;
        // A zero cache value triggers a recomputation. A message whose fields all hash to 0, such
        // as one with every field null, therefore recomputes on every call but still returns 0.
        if (result == 0)
        {
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (bar_id != null ? bar_id.hashCode() : 0);
            result = result * 37 + (thread_id != null ? thread_id.hashCode() : 0);
            result = result * 37 + (post_id != null ? post_id.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    static 
    {
        // UnknownWarning carries enum number 0, the protobuf zero value for this field.
        DEFAULT_TYPE = WarningType.UnknownWarning;
        DEFAULT_BAR_ID = Integer.valueOf(0);
        DEFAULT_THREAD_ID = Long.valueOf(0L);
        DEFAULT_POST_ID = Long.valueOf(0L);
        DEFAULT_COMMENT_ID = Long.valueOf(0L);
        DEFAULT_TIMESTAMP = Integer.valueOf(0);
        DEFAULT_PROTOINFO = ByteString.EMPTY;
    }

}
