/*
 * Holds two required 64-bit ids, DiscussionId and MsgId, as a Wire protobuf message assembled
 * through the nested Builder. Its build() checks both before the package-private constructor
 * copies them into final fields. equals and hashCode compare the pair, and the hash is stored in
 * the base class's cache field on first computation.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class InfoRecvedAck extends Message {

  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Long DEFAULT_MSGID = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = INT64, label = REQUIRED)
  public final Long MsgId;

  InfoRecvedAck(Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.MsgId = builder.MsgId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InfoRecvedAck)) return false;
    InfoRecvedAck o_ = (InfoRecvedAck) o;
    return equals(DiscussionId, o_.DiscussionId)
        && equals(MsgId, o_.MsgId);
  }

  @Override
  public int hashCode() {
    // Long.hashCode mixes the high and low 32 bits, so DiscussionId 1 and MsgId 2 give 1*37+2 =
    // 39; the sum can wrap past int range without error.
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      hashCode = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      hashCode = hashCode * 37 + (MsgId != null ? MsgId.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public static final class Builder extends Message.Builder<InfoRecvedAck> {

    public Long DiscussionId;

    public Long MsgId;

    public Builder() {
      super();
    }

    public Builder(InfoRecvedAck message) {
      super(message);
      // A null source leaves both fields null after the base constructor runs, the same state as
      // the no-argument builder.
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
    public final InfoRecvedAck build() {
      checkRequiredFields();
      return new InfoRecvedAck(this);
    }
  }
}
