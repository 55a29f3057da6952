/*
 * Immutable chat message sent to a discussion: a required discussion id and required content
 * bytes, plus an optional message id, type and options bytes. The nested Builder gathers the
 * values through chained setters, and build() checks both required fields before the constructor
 * copies them over. equals and hashCode compare and mix all five fields in declaration order.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatInfo extends Message {

  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final Long DEFAULT_MSGID = 0L;
  public static final Integer DEFAULT_TYPE = 0;
  public static final ByteString DEFAULT_OPTIONS = ByteString.EMPTY;

  /**
   * DiscussionId and Content are both REQUIRED; a Builder missing either one fails in build().
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString Content;

  @ProtoField(tag = 3, type = Message.Datatype.INT64)
  public final Long MsgId;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer type;

  @ProtoField(tag = 5, type = Message.Datatype.BYTES)
  public final ByteString Options;

  ChatInfo(Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Content = builder.Content;
    this.MsgId = builder.MsgId;
    this.type = builder.type;
    this.Options = builder.Options;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatInfo)) return false;
    ChatInfo o = (ChatInfo) other;
    return equals(DiscussionId, o.DiscussionId)
        && equals(Content, o.Content)
        && equals(MsgId, o.MsgId)
        && equals(type, o.type)
        && equals(Options, o.Options);
  }

  @Override
  public int hashCode() {
    // Cached after the first call in the inherited field. Each later field is added after the
    // running total is multiplied by 37, so reordering these lines changes every hash value.
    int result = hashCode;
    if (result == 0) {
      result = DiscussionId != null ? DiscussionId.hashCode() : 0;
      result = result * 37 + (Content != null ? Content.hashCode() : 0);
      result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (Options != null ? Options.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ChatInfo> {

    public Long DiscussionId;
    public ByteString Content;
    public Long MsgId;
    public Integer type;
    public ByteString Options;

    public Builder() {
    }

    /**
     * Copy constructor for changing one field of an existing message; the ByteString references
     * are shared, not duplicated.
     */
    public Builder(ChatInfo message) {
      super(message);
      if (message == null) return;
      this.DiscussionId = message.DiscussionId;
      this.Content = message.Content;
      this.MsgId = message.MsgId;
      this.type = message.type;
      this.Options = message.Options;
    }

    public Builder DiscussionId(Long DiscussionId) {
      this.DiscussionId = DiscussionId;
      return this;
    }

    public Builder Content(ByteString Content) {
      this.Content = Content;
      return this;
    }

    public Builder MsgId(Long MsgId) {
      this.MsgId = MsgId;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder Options(ByteString Options) {
      this.Options = Options;
      return this;
    }

    @Override
    public ChatInfo build() {
      // The required-field check runs before construction, so build() does not return a ChatInfo
      // with a null DiscussionId or Content.
      checkRequiredFields();
      return new ChatInfo(this);
    }
  }
}
