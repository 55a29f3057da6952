/*
 * Mutable Wire builder for ReplyNotification. Callers fill its public fields directly or through
 * the chained setters, each of which stores one value and returns the same builder. They then call
 * build(), which passes the builder to the ReplyNotification constructor, and that constructor
 * copies all eight fields. The copy constructor seeds every field from an existing message, so a
 * caller can change one value and build a new message. Any field left unset stays null in the
 * built message.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;

public final class ReplyNotification$Builder extends Message.Builder<ReplyNotification>
{

    public ReplyType type;
    public Integer bar_id;
    public Long thread_id;
    public Long post_id;
    public Integer userid;
    public Long comment_id;
    public Integer timestamp;
    public Long reply_comment_id;

    @Override
    public final ReplyNotification build()
    {
        // Each call creates a new message from the builder's current field values, so later setter
        // calls do not change messages that were already built.
        return new ReplyNotification(this);
    }

    public ReplyNotification$Builder()
    {
    }

    /**
     * super(notification) runs before the null check, so the base builder also receives the
     * argument when it is null. With a null argument all eight fields keep their initial null.
     */
    public ReplyNotification$Builder(ReplyNotification notification)
    {
        super(notification);
        if (notification != null)
        {
            type = notification.type;
            bar_id = notification.bar_id;
            thread_id = notification.thread_id;
            post_id = notification.post_id;
            userid = notification.userid;
            comment_id = notification.comment_id;
            timestamp = notification.timestamp;
            reply_comment_id = notification.reply_comment_id;
        }
    }

    public final ReplyNotification$Builder type(ReplyType type)
    {
        this.type = type;
        return this;
    }

    public final ReplyNotification$Builder bar_id(Integer bar_id)
    {
        this.bar_id = bar_id;
        return this;
    }

    public final ReplyNotification$Builder thread_id(Long thread_id)
    {
        this.thread_id = thread_id;
        return this;
    }

    public final ReplyNotification$Builder post_id(Long post_id)
    {
        this.post_id = post_id;
        return this;
    }

    public final ReplyNotification$Builder userid(Integer userid)
    {
        this.userid = userid;
        return this;
    }

    public final ReplyNotification$Builder comment_id(Long comment_id)
    {
        this.comment_id = comment_id;
        return this;
    }

    public final ReplyNotification$Builder timestamp(Integer timestamp)
    {
        this.timestamp = timestamp;
        return this;
    }

    public final ReplyNotification$Builder reply_comment_id(Long reply_comment_id)
    {
        this.reply_comment_id = reply_comment_id;
        return this;
    }
}
