/*
 * Collects the eight reply-notification fields in public mutable slots and turns them into an
 * immutable ReplyNotification through build(). A builder starts empty, or as a copy of an existing
 * message. The chainable setters then adjust it, and build() passes the builder itself to the
 * package-private ReplyNotification constructor, which reads every slot.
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

    public ReplyNotification$Builder()
    {
    }

    public ReplyNotification$Builder(final ReplyNotification message)
    {
        super(message);
        // A null message leaves every field null, so the result is the same as with the
        // no-argument constructor.
        if (message == null)
        {
            return;
        }
        this.type = message.type;
        this.bar_id = message.bar_id;
        this.thread_id = message.thread_id;
        this.post_id = message.post_id;
        this.userid = message.userid;
        this.comment_id = message.comment_id;
        this.timestamp = message.timestamp;
        this.reply_comment_id = message.reply_comment_id;
    }

    /**
     * Each setter only assigns its slot and returns this so calls can be chained; passing null
     * clears the slot.
     */
    public final ReplyNotification$Builder type(final ReplyType type)
    {
        this.type = type;
        return this;
    }

    public final ReplyNotification$Builder bar_id(final Integer bar_id)
    {
        this.bar_id = bar_id;
        return this;
    }

    public final ReplyNotification$Builder thread_id(final Long thread_id)
    {
        this.thread_id = thread_id;
        return this;
    }

    public final ReplyNotification$Builder post_id(final Long post_id)
    {
        this.post_id = post_id;
        return this;
    }

    public final ReplyNotification$Builder userid(final Integer userid)
    {
        this.userid = userid;
        return this;
    }

    public final ReplyNotification$Builder comment_id(final Long comment_id)
    {
        this.comment_id = comment_id;
        return this;
    }

    public final ReplyNotification$Builder timestamp(final Integer timestamp)
    {
        this.timestamp = timestamp;
        return this;
    }

    public final ReplyNotification$Builder reply_comment_id(final Long reply_comment_id)
    {
        this.reply_comment_id = reply_comment_id;
        return this;
    }

    @Override
    public final ReplyNotification build()
    {
        // Slots left unset reach the message as null; the DEFAULT_ constants of ReplyNotification
        // are not filled in here.
        return new ReplyNotification(this);
    }
}
