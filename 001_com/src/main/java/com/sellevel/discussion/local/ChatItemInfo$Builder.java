package com.sellevel.discussion.local;

import com.squareup.wire.ByteString;

/**
 * Mutable and not thread-safe; build() performs no required-field check because every field is
 * optional.
 */
public final class ChatItemInfo$Builder extends com.squareup.wire.Message.Builder<ChatItemInfo> {

  public String Tag;
  public ByteString content;
  public String SubTag;



  public ChatItemInfo$Builder() {
  }

  public ChatItemInfo$Builder(ChatItemInfo message) {
    super(message);
    // A null message yields an empty builder instead of throwing.
    if (message == null) return;
    this.Tag = message.Tag;
    this.content = message.content;
    this.SubTag = message.SubTag;
  }

  
  public final ChatItemInfo$Builder Tag(String value) {
    this.Tag = value;
    return this;
  }

  
  public final ChatItemInfo$Builder content(ByteString value) {
    this.content = value;
    return this;
  }

  
  public final ChatItemInfo$Builder SubTag(String value) {
    this.SubTag = value;
    return this;
  }

  @Override
  public final ChatItemInfo build() {
    return new ChatItemInfo(this);
  }

}
