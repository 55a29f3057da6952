/*
 * Holds an optional string at tag 1, raw bytes at tag 2 and a second optional string at tag 3,
 * compared by value with a cached hash. The Builder gathers values and build() hands itself to the
 * constructor with no required-field check, so any mix of nulls is accepted.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable message built only through Builder; all three fields are optional and may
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

  ChatItemInfo(Builder builder) {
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
    // The null-safe helper treats two nulls as equal, but a null field does not match an empty
    // string or ByteString.EMPTY.
    return equals(Tag, o2.Tag)
        && equals(content, o2.content)
        && equals(SubTag, o2.SubTag);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero marks the hash as not yet cached, so a message whose fields all hash to 0, such as one
    // with every field null, recomputes on each call; with Tag "a" and the rest null the result is
    // (97*37+0)*37+0 = 132793.
    if (result == 0) {
      int hash = (Tag != null ? Tag.hashCode() : 0);
      hash = hash * 37 + (content != null ? content.hashCode() : 0);
      hash = hash * 37 + (SubTag != null ? SubTag.hashCode() : 0);
      result = hash;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<ChatItemInfo> {

    public String Tag;
    public ByteString content;
    public String SubTag;



    public Builder() {
    }

    public Builder(ChatItemInfo message) {
      super(message);
      // A null source leaves every field null, the same state the no-argument constructor gives.
      if (message == null) return;
      this.Tag = message.Tag;
      this.content = message.content;
      this.SubTag = message.SubTag;
    }


    public final Builder Tag(String value) {
      this.Tag = value;
      return this;
    }


    public final Builder content(ByteString value) {
      this.content = value;
      return this;
    }


    public final Builder SubTag(String value) {
      this.SubTag = value;
      return this;
    }

    @Override
    public final ChatItemInfo build() {
      return new ChatItemInfo(this);
    }

  }
}
