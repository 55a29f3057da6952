/*
 * Mutable Wire builder for WarningNotification. Callers set the seven fields directly or through
 * the chained setters, each of which returns the same builder. They then call build(), which
 * passes the builder to the WarningNotification constructor so it can copy every field. The copy
 * constructor takes all seven values from an existing message, so a variant can be built by
 * changing only some of them. Any field left unset stays null in the built message.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class WarningNotification$Builder extends Message.Builder<WarningNotification>
{

    public WarningType type;
    public Integer bar_id;
    public Long thread_id;
    public Long post_id;
    public Long comment_id;
    public Integer timestamp;
    public ByteString protoinfo;

    @Override
    public final WarningNotification build()
    {
        // Returns a new message on each call, so one builder can produce several messages with
        // different values.
        return new WarningNotification(this);
    }

    public WarningNotification$Builder()
    {
    }

    /**
     * The argument goes to super before the null check. A null source leaves every field null, the
     * same as the no-argument constructor.
     */
    public WarningNotification$Builder(WarningNotification notification)
    {
        super(notification);
        if (notification != null)
        {
            type = notification.type;
            bar_id = notification.bar_id;
            thread_id = notification.thread_id;
            post_id = notification.post_id;
            comment_id = notification.comment_id;
            timestamp = notification.timestamp;
            protoinfo = notification.protoinfo;
        }
    }

    public final WarningNotification$Builder type(WarningType type)
    {
        this.type = type;
        return this;
    }

    public final WarningNotification$Builder bar_id(Integer bar_id)
    {
        this.bar_id = bar_id;
        return this;
    }

    public final WarningNotification$Builder thread_id(Long thread_id)
    {
        this.thread_id = thread_id;
        return this;
    }

    public final WarningNotification$Builder post_id(Long post_id)
    {
        this.post_id = post_id;
        return this;
    }

    public final WarningNotification$Builder comment_id(Long comment_id)
    {
        this.comment_id = comment_id;
        return this;
    }

    public final WarningNotification$Builder timestamp(Integer timestamp)
    {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Stores the ByteString reference as is, and the built message shares it.
     */
    public final WarningNotification$Builder protoinfo(ByteString protoinfo)
    {
        this.protoinfo = protoinfo;
        return this;
    }
}
