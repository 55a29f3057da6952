/*
 * Accumulates the PromotionType, bar_id, timestamp and thread_id of a PromotionNotification, with
 * chained setters that each overwrite one field and return this. build() passes the builder to the
 * PromotionNotification constructor. An unset type reaches the message as null, not as
 * unknownPromotion.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;

public final class PromotionNotification$Builder extends Message.Builder<PromotionNotification>
{
  public PromotionType type;
  public Integer bar_id;
  public Integer timestamp;
  public Long thread_id;

  public PromotionNotification$Builder()
  {
  }

  public PromotionNotification$Builder(PromotionNotification message)
  {
    super(message);
    // Skipping the copy for a null message leaves a blank builder instead of throwing.
    if (message == null) return;
    this.type = message.type;
    this.bar_id = message.bar_id;
    this.timestamp = message.timestamp;
    this.thread_id = message.thread_id;
  }

  public final PromotionNotification$Builder type(PromotionType type)
  {
    this.type = type;
    return this;
  }

  public final PromotionNotification$Builder bar_id(Integer bar_id)
  {
    this.bar_id = bar_id;
    return this;
  }

  public final PromotionNotification$Builder timestamp(Integer timestamp)
  {
    this.timestamp = timestamp;
    return this;
  }

  public final PromotionNotification$Builder thread_id(Long thread_id)
  {
    this.thread_id = thread_id;
    return this;
  }

  @Override
  public final PromotionNotification build()
  {
    return new PromotionNotification(this);
  }
}
