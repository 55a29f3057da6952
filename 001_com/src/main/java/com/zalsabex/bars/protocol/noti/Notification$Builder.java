package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;

import d.j;

import java.util.List;

/**
 * Builder for Notification; list setters reject null elements through checkForNulls.
 */
public final class Notification$Builder extends Message.Builder<Notification>
{
  public j requestid;
  public List<WarningNotification> warnings;
  public List<ReplyNotification> replys;
  public List<PromotionNotification> promotions;
  public List<MentionNotification> mentions;

  public Notification$Builder()
  {
  }

  /**
   * Copies the message's lists with copyOf, so the builder's lists are separate from the message's
   * immutable ones.
   */
  public Notification$Builder(Notification message)
  {
    super(message);
    if (message == null) return;
    this.requestid = message.requestid;
    this.warnings = Notification.copyOf(message.warnings);
    this.replys = Notification.copyOf(message.replys);
    this.promotions = Notification.copyOf(message.promotions);
    this.mentions = Notification.copyOf(message.mentions);
  }

  public final Notification$Builder requestid(j requestid)
  {
    this.requestid = requestid;
    return this;
  }

  /**
   * checkForNulls rejects a list that holds a null element before it is stored.
   */
  public final Notification$Builder warnings(List<WarningNotification> warnings)
  {
    this.warnings = checkForNulls(warnings);
    return this;
  }

  public final Notification$Builder replys(List<ReplyNotification> replys)
  {
    this.replys = checkForNulls(replys);
    return this;
  }

  public final Notification$Builder promotions(List<PromotionNotification> promotions)
  {
    this.promotions = checkForNulls(promotions);
    return this;
  }

  public final Notification$Builder mentions(List<MentionNotification> mentions)
  {
    this.mentions = checkForNulls(mentions);
    return this;
  }

  /**
   * build copies the lists again, so later edits on the builder do not reach the built message.
   */
  @Override
  public final Notification build()
  {
    return new Notification(this);
  }
}
