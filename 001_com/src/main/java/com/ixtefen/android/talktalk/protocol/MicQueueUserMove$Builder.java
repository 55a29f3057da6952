/*
 * Collects the sub-channel id, user id, move action and admin id for a mic-queue user move, then
 * builds an immutable MicQueueUserMove.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MicQueueUserMove$Builder extends Message.Builder<MicQueueUserMove> {

  public Integer SubChannelId;
  public Integer UserId;
  public UserQueueMoveAction Action;
  public Integer AdminId;

  public MicQueueUserMove$Builder() {
  }

  /**
   * Copies all four fields from an existing message so that one can be changed and the message
   * rebuilt. A null message yields an empty builder.
   */
  public MicQueueUserMove$Builder(MicQueueUserMove message) {
    super(message);
    if (message == null) return;
    this.SubChannelId = message.SubChannelId;
    this.UserId = message.UserId;
    this.Action = message.Action;
    this.AdminId = message.AdminId;
  }

  public final MicQueueUserMove$Builder SubChannelId(Integer SubChannelId) {
    this.SubChannelId = SubChannelId;
    return this;
  }

  public final MicQueueUserMove$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final MicQueueUserMove$Builder Action(UserQueueMoveAction Action) {
    this.Action = Action;
    return this;
  }

  public final MicQueueUserMove$Builder AdminId(Integer AdminId) {
    this.AdminId = AdminId;
    return this;
  }

  @Override
  public final MicQueueUserMove build() {
    // Every field is required. An unset Action or any unset id makes build throw rather than
    // return.
    checkRequiredFields();
    return new MicQueueUserMove(this);
  }
}
