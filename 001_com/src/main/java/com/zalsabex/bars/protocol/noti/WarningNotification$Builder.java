/*
 * Gathers the seven warning-notification fields, including a raw ByteString payload in protoinfo,
 * and produces an immutable WarningNotification through build(). A builder can start empty or as a
 * copy of an existing message. The chainable setters then change single slots, and build() passes
 * the builder itself to the package-private WarningNotification constructor.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class WarningNotification$Builder extends Message.Builder<WarningNotification>
{
    public WarningType type;

    public Integer bar_id;

    public Long thread_id;

    public Long post_id;

    public Long comment_id;

    public Integer timestamp;

    public ByteString protoinfo;

    public WarningNotification$Builder()
    {
    }

    public WarningNotification$Builder(final WarningNotification message)
    {
        super(message);
        // With a null message the copy is skipped and all slots stay null, the same as an empty
        // builder.
        if (message == null)
        {
            return;
        }
        this.type = message.type;
        this.bar_id = message.bar_id;
        this.thread_id = message.thread_id;
        this.post_id = message.post_id;
        this.comment_id = message.comment_id;
        this.timestamp = message.timestamp;
        this.protoinfo = message.protoinfo;
    }

    /**
     * Each setter only stores its argument and returns this for chaining; null is accepted and
     * clears the slot.
     */
    public final WarningNotification$Builder type(final WarningType type)
    {
        this.type = type;
        return this;
    }

    public final WarningNotification$Builder bar_id(final Integer bar_id)
    {
        this.bar_id = bar_id;
        return this;
    }

    public final WarningNotification$Builder thread_id(final Long thread_id)
    {
        this.thread_id = thread_id;
        return this;
    }

    public final WarningNotification$Builder post_id(final Long post_id)
    {
        this.post_id = post_id;
        return this;
    }

    public final WarningNotification$Builder comment_id(final Long comment_id)
    {
        this.comment_id = comment_id;
        return this;
    }

    public final WarningNotification$Builder timestamp(final Integer timestamp)
    {
        this.timestamp = timestamp;
        return this;
    }

    public final WarningNotification$Builder protoinfo(final ByteString protoinfo)
    {
        this.protoinfo = protoinfo;
        return this;
    }

    @Override
    public final WarningNotification build()
    {
        // Unset slots become null fields in the message; DEFAULT_PROTOINFO and the other defaults
        // are not substituted here.
        return new WarningNotification(this);
    }
}
