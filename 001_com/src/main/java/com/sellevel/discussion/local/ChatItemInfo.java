package com.sellevel.discussion.local;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable message built only through ChatItemInfo$Builder; all three fields are optional and may
 * be null, in which case DEFAULT_* values describe what a reader should assume.
 */
public final class ChatItemInfo extends com.squareup.wire.Message {

  public static final String DEFAULT_TAG = "";
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final String DEFAULT_SUBTAG = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String Tag;

  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final ByteString content;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String SubTag;

  ChatItemInfo(ChatItemInfo$Builder builder) {
    super(builder);
    this.Tag = builder.Tag;
    this.content = builder.content;
    this.SubTag = builder.SubTag;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChatItemInfo)) return false;
    ChatItemInfo o2 = (ChatItemInfo) o;
    return equals(Tag, o2.Tag)
        && equals(content, o2.content)
        && equals(SubTag, o2.SubTag);
  }

  @Override
  public final int hashCode() {
    // A computed hash of 0 is indistinguishable from "not yet computed", so such messages
    // recompute on every call; fields are final, so caching is otherwise stable.
    int result = hashCode;
    if (result == 0) {
      int hash = (Tag != null ? Tag.hashCode() : 0);
      hash = hash * 37 + (content != null ? content.hashCode() : 0);
      hash = hash * 37 + (SubTag != null ? SubTag.hashCode() : 0);
      result = hash;
      hashCode = result;
    }
    return result;
  }

}
