/*
 * Holds two required 64-bit ids in final fields, as a Wire protobuf message built through its
 * nested Builder. Callers set fields with chained setters, build() checks the required ones, and
 * the package-private constructor then copies each field once. Equality and hashing go field by
 * field, and the hash is cached in the base class's hashCode field after first use.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ChatInfoRecvedAck extends Message {

  /**
   * Zero defaults for both ids; nothing in this class puts them in place of a null, so an unset
   * field stays null.
   */
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Long DEFAULT_MSGID = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = INT64, label = REQUIRED)
  public final Long MsgId;

  ChatInfoRecvedAck(Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.MsgId = builder.MsgId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChatInfoRecvedAck)) return false;
    ChatInfoRecvedAck o_ = (ChatInfoRecvedAck) o;
    return equals(DiscussionId, o_.DiscussionId)
        && equals(MsgId, o_.MsgId);
  }

  @Override
  public int hashCode() {
    // The cached hash uses 0 to mean not yet computed. Example: DiscussionId 1 and MsgId 2 give
    // 1*37+2 = 39.
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      hashCode = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      hashCode = hashCode * 37 + (MsgId != null ? MsgId.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public static final class Builder extends Message.Builder<ChatInfoRecvedAck> {

    public Long DiscussionId;

    public Long MsgId;

    public Builder() {
      super();
    }

    public Builder(ChatInfoRecvedAck message) {
      super(message);
      if (message == null) return;
      this.DiscussionId = message.DiscussionId;
      this.MsgId = message.MsgId;
    }

    public final Builder DiscussionId(Long DiscussionId) {
      this.DiscussionId = DiscussionId;
      return this;
    }

    public final Builder MsgId(Long MsgId) {
      this.MsgId = MsgId;
      return this;
    }

    @Override
    public final ChatInfoRecvedAck build() {
      // Fails the build while either REQUIRED id is still null, so the constructor never receives
      // a half-filled builder.
      checkRequiredFields();
      return new ChatInfoRecvedAck(this);
    }
  }
}
