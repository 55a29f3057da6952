package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

import java.util.List;

public final class ChatInfoAck$Builder extends Message.Builder<ChatInfoAck> {

  public List<Long> MsgIds;

  public ChatInfoAck$Builder() {
  }

  public ChatInfoAck$Builder(ChatInfoAck message) {
    super(message);
    if (message == null) return;
    this.MsgIds = (message.MsgIds == null ? null : new java.util.ArrayList<>(message.MsgIds));
  }

  public ChatInfoAck$Builder MsgIds(List<Long> MsgIds) {
    this.MsgIds = MsgIds;
    return this;
  }

  /**
   * There are no required fields, so build has no required-field check to run.
   */
  @Override
  public ChatInfoAck build() {
    return new ChatInfoAck(this);
  }
}
