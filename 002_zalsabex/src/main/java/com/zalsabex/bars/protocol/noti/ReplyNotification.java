/*
 * Immutable Wire protobuf message for a reply event, with eight nullable fields tagged 1 to 8. It
 * can only be created from a ReplyNotification$Builder through the package-private constructor.
 * equals compares all eight fields pair by pair with the inherited two-argument helper. hashCode
 * folds the same fields with multiplier 37 and caches the result. The DEFAULT_ constants hold
 * protobuf zero values, but nothing here puts them into the fields, so an unset field reads as
 * null rather than as its default.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReplyNotification extends Message
{

    /**
     * Each tag and datatype fixes how the field is encoded, so changing one breaks the reading of
     * data encoded with the old numbering.
     */
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final ReplyType type;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer bar_id;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long thread_id;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long post_id;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer userid;
    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long comment_id;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer timestamp;
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long reply_comment_id;
    public static final ReplyType DEFAULT_TYPE;
    public static final Integer DEFAULT_BAR_ID;
    public static final Long DEFAULT_THREAD_ID;
    public static final Long DEFAULT_POST_ID;
    public static final Integer DEFAULT_USERID;
    public static final Long DEFAULT_COMMENT_ID;
    public static final Integer DEFAULT_TIMESTAMP;
    public static final Long DEFAULT_REPLY_COMMENT_ID;

    /**
     * Copies the builder's references once, so changes made to the builder afterwards never reach
     * this message.
     */
    ReplyNotification(ReplyNotification$Builder builder)
    {
        super(builder);
        type = builder.type;
        bar_id = builder.bar_id;
        thread_id = builder.thread_id;
        post_id = builder.post_id;
        userid = builder.userid;
        comment_id = builder.comment_id;
        timestamp = builder.timestamp;
        reply_comment_id = builder.reply_comment_id;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        // The same instance returns true at once, and instanceof also rejects null before any
        // field is compared.
        if (obj != this)
        {
            if (!(obj instanceof ReplyNotification))
            {
                return false;
            }
            ReplyNotification notification = (ReplyNotification)obj;
            // The || chain stops at the first field that differs, in tag order.
            if (!equals(type, notification.type) || !equals(bar_id, notification.bar_id) || !equals(thread_id, notification.thread_id) || !equals(post_id, notification.post_id) || !equals(userid, notification.userid) || !equals(comment_id, notification.comment_id) || !equals(timestamp, notification.timestamp) || !equals(reply_comment_id, notification.reply_comment_id))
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
        // Zero means not computed yet. For example, with only bar_id=5 set, the steps give 5, 185,
        // 6845, and so on, and the last multiply overflows and wraps to -56269843. A message whose
        // fields all hash to 0, such as one with every field null, is recomputed on each call.
        if (result == 0)
        {
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (bar_id != null ? bar_id.hashCode() : 0);
            result = result * 37 + (thread_id != null ? thread_id.hashCode() : 0);
            result = result * 37 + (post_id != null ? post_id.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (reply_comment_id != null ? reply_comment_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    static 
    {
        // UnknownReply is the enum constant numbered 0, which matches the protobuf zero value for
        // an absent enum field.
        DEFAULT_TYPE = ReplyType.UnknownReply;
        DEFAULT_BAR_ID = Integer.valueOf(0);
        DEFAULT_THREAD_ID = Long.valueOf(0L);
        DEFAULT_POST_ID = Long.valueOf(0L);
        DEFAULT_USERID = Integer.valueOf(0);
        DEFAULT_COMMENT_ID = Long.valueOf(0L);
        DEFAULT_TIMESTAMP = Integer.valueOf(0);
        DEFAULT_REPLY_COMMENT_ID = Long.valueOf(0L);
    }

}
