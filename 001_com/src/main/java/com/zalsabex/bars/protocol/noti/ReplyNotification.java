/*
 * Holds one reply notification as an immutable Wire protobuf message with eight optional fields,
 * each bound to a fixed tag by its ProtoField annotation. Instances come from the public
 * all-fields constructor or from ReplyNotification$Builder.build(). Both paths end in the private
 * constructor, which hands a builder to the Message superclass and then stores the values. equals
 * compares every field, and hashCode caches a combined value in the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReplyNotification extends Message
{

    /**
     * Tags 1 to 8 identify the fields in encoded bytes, so renumbering one makes previously
     * encoded messages decode into the wrong field.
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

    /**
     * No constructor here applies these defaults, so an unset field stays null in the object.
     */
    public static final ReplyType DEFAULT_TYPE = ReplyType.UnknownReply;
    public static final Integer DEFAULT_BAR_ID = Integer.valueOf(0);
    public static final Long DEFAULT_THREAD_ID = Long.valueOf(0);
    public static final Long DEFAULT_POST_ID = Long.valueOf(0);
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Long DEFAULT_COMMENT_ID = Long.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final Long DEFAULT_REPLY_COMMENT_ID = Long.valueOf(0);

    private static final long serialVersionUID = 0L;

    public ReplyNotification(final ReplyType type, final Integer bar_id, final Long thread_id,
        final Long post_id, final Integer userid, final Long comment_id, final Integer timestamp,
        final Long reply_comment_id) {
        // A fresh empty builder is supplied for the superclass argument, since this path has no
        // builder of its own.
        this(new ReplyNotification$Builder(), type, bar_id, thread_id, post_id, userid, comment_id, timestamp, reply_comment_id);
    }

    private ReplyNotification(ReplyNotification$Builder builder, final ReplyType type, final Integer bar_id, final Long thread_id,
        final Long post_id, final Integer userid, final Long comment_id, final Integer timestamp,
        final Long reply_comment_id) {
        // Java requires the superclass call to come first, so the fields are assigned only after
        // Message has been initialised from the builder.
        super(builder);
        this.type = type;
        this.bar_id = bar_id;
        this.thread_id = thread_id;
        this.post_id = post_id;
        this.userid = userid;
        this.comment_id = comment_id;
        this.timestamp = timestamp;
        this.reply_comment_id = reply_comment_id;
    }

    ReplyNotification(final ReplyNotification$Builder builder)
    {
        this(builder, builder.type, builder.bar_id, builder.thread_id, builder.post_id, builder.userid,
            builder.comment_id, builder.timestamp, builder.reply_comment_id);
    }

    @Override
    public final boolean equals(final Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof ReplyNotification))
        {
            return false;
        }
        ReplyNotification o = (ReplyNotification) other;
        // Fields are compared in declaration order through the inherited two-argument equals
        // helper, and the chain stops at the first mismatch.
        return equals(type, o.type) && equals(bar_id, o.bar_id) && equals(thread_id, o.thread_id)
            && equals(post_id, o.post_id) && equals(userid, o.userid)
            && equals(comment_id, o.comment_id) && equals(timestamp, o.timestamp)
            && equals(reply_comment_id, o.reply_comment_id);
    }

    @Override
    public final int hashCode()
    {
        int hashCode = this.hashCode;
        // Zero marks an uncomputed cache, so a message whose combined value really is 0, such as
        // one with every field null, recomputes it on each call.
        if (hashCode == 0)
        {
            int result = type != null ? type.hashCode() : 0;
            result = result * 37 + (bar_id != null ? bar_id.hashCode() : 0);
            result = result * 37 + (thread_id != null ? thread_id.hashCode() : 0);
            result = result * 37 + (post_id != null ? post_id.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            // Example: with only timestamp set to 3, the first six fields give 0, timestamp raises
            // the value to 3, and the null reply_comment_id makes it 3*37 = 111.
            result = result * 37 + (reply_comment_id != null ? reply_comment_id.hashCode() : 0);
            hashCode = result;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
