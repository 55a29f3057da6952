/*
 * Immutable acknowledgement listing message ids as a repeated int64 field, created through its
 * Builder. It has no required field, so build() constructs the message directly without a
 * required-field check.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChatInfoAck extends Message {

  public static final List<Long> DEFAULT_MSGIDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
  public final List<Long> MsgIds;

  ChatInfoAck(Builder builder) {
    super(builder);
    this.MsgIds = immutableCopyOf(builder.MsgIds);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatInfoAck)) return false;
    ChatInfoAck o = (ChatInfoAck) other;
    return equals(MsgIds, o.MsgIds);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is the list's own hash; for MsgIds [1] that is 31*1 + 1 = 32, and it is cached
      // unless it comes out as 0.
      result = MsgIds != null ? MsgIds.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ChatInfoAck> {

    public List<Long> MsgIds;

    public Builder() {
    }

    public Builder(ChatInfoAck message) {
      super(message);
      if (message == null) return;
      // Copies into a new ArrayList so that adding ids through the builder does not alter the
      // source message.
      this.MsgIds = (message.MsgIds == null ? null : new java.util.ArrayList<>(message.MsgIds));
    }

    public Builder MsgIds(List<Long> MsgIds) {
      this.MsgIds = MsgIds;
      return this;
    }

    @Override
    public ChatInfoAck build() {
      return new ChatInfoAck(this);
    }
  }
}
