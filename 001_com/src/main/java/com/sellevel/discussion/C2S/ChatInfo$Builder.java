package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChatInfo$Builder extends Message.Builder<ChatInfo> {

  public Long DiscussionId;
  public ByteString Content;
  public Long MsgId;
  public Integer type;
  public ByteString Options;

  public ChatInfo$Builder() {
  }

  public ChatInfo$Builder(ChatInfo message) {
    super(message);
    // A null message leaves all five fields unset.
    if (message == null) return;
    this.DiscussionId = message.DiscussionId;
    this.Content = message.Content;
    this.MsgId = message.MsgId;
    this.type = message.type;
    this.Options = message.Options;
  }

  public ChatInfo$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public ChatInfo$Builder Content(ByteString Content) {
    this.Content = Content;
    return this;
  }

  public ChatInfo$Builder MsgId(Long MsgId) {
    this.MsgId = MsgId;
    return this;
  }

  public ChatInfo$Builder type(Integer type) {
    this.type = type;
    return this;
  }

  public ChatInfo$Builder Options(ByteString Options) {
    this.Options = Options;
    return this;
  }

  @Override
  public ChatInfo build() {
    // Fails unless both DiscussionId and Content are non-null.
    checkRequiredFields();
    return new ChatInfo(this);
  }
}
