/*
 * Gathers the five values of a MentionNotification: two 32-bit ids, two 64-bit ids and a
 * timestamp, and produces the immutable message through build(). Each setter overwrites one field
 * and returns the builder for chaining. The copy constructor starts from an existing message, so a
 * caller can change a few values and build a new message.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;

public final class MentionNotification$Builder extends Message.Builder<MentionNotification>
{
  public Integer userid;
  public Integer bar_id;
  public Long thread_id;
  public Long post_id;
  public Integer timestamp;

  public MentionNotification$Builder()
  {
  }

  public MentionNotification$Builder(MentionNotification message)
  {
    super(message);
    // A null message is accepted and leaves the builder empty.
    if (message == null) return;
    this.userid = message.userid;
    this.bar_id = message.bar_id;
    this.thread_id = message.thread_id;
    this.post_id = message.post_id;
    this.timestamp = message.timestamp;
  }

  public final MentionNotification$Builder userid(Integer userid)
  {
    this.userid = userid;
    return this;
  }

  public final MentionNotification$Builder bar_id(Integer bar_id)
  {
    this.bar_id = bar_id;
    return this;
  }

  public final MentionNotification$Builder thread_id(Long thread_id)
  {
    this.thread_id = thread_id;
    return this;
  }

  public final MentionNotification$Builder post_id(Long post_id)
  {
    this.post_id = post_id;
    return this;
  }

  public final MentionNotification$Builder timestamp(Integer timestamp)
  {
    this.timestamp = timestamp;
    return this;
  }

  @Override
  public final MentionNotification build()
  {
    return new MentionNotification(this);
  }
}
