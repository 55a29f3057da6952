/*
 * Mutable builder for a Notification, holding one request id and four lists of sub-notifications.
 * The list setters pass each list through checkForNulls from the base builder before storing it,
 * while requestid is stored as given. build() hands this builder to Notification, which stores
 * each list through immutableCopyOf.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

public final class Notification$Builder extends Message.Builder<Notification>
{
  public ByteString requestid;
  public List<WarningNotification> warnings;
  public List<ReplyNotification> replys;
  public List<PromotionNotification> promotions;
  public List<MentionNotification> mentions;

  public Notification$Builder()
  {
  }

  public Notification$Builder(Notification message)
  {
    super(message);
    if (message == null) return;
    this.requestid = message.requestid;
    // Each list is copied into a new ArrayList, so adding to or removing from the builder's lists
    // never changes the source message's lists. A null list stays null here rather than becoming
    // empty.
    this.warnings = (message.warnings == null ? null : new java.util.ArrayList<>(message.warnings));
    this.replys = (message.replys == null ? null : new java.util.ArrayList<>(message.replys));
    this.promotions = (message.promotions == null ? null : new java.util.ArrayList<>(message.promotions));
    this.mentions = (message.mentions == null ? null : new java.util.ArrayList<>(message.mentions));
  }

  public final Notification$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }

  public final Notification$Builder warnings(List<WarningNotification> warnings)
  {
    // Passing a new list replaces the old one entirely, and no setter here appends to a list.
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

  @Override
  public final Notification build()
  {
    return new Notification(this);
  }
}
