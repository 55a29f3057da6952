/*
 * Pairs a required string with an ordered list of MessageTag entries. build() checks the string,
 * then the constructor stores the list through the base class's immutableCopyOf. Equality and
 * hashing cover both, so two texts differ when their tags differ in content or in order.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TextInfo extends com.squareup.wire.Message {

  public static final String DEFAULT_CONTENT = "";
  public static final List<MessageTag> DEFAULT_TAGS = Collections.emptyList();

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
  public final String Content;

  @ProtoField(label = Message.Label.REPEATED, tag = 2)
  public final List<MessageTag> Tags;

  TextInfo(Builder builder) {
    super(builder);
    this.Content = builder.Content;
    this.Tags = immutableCopyOf(builder.Tags);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TextInfo)) return false;
    TextInfo o2 = (TextInfo) o;
    return equals(Content, o2.Content)
        && equals(Tags, o2.Tags);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = Content != null ? Content.hashCode() : 0;
      result = result * 37 + (Tags != null ? Tags.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<TextInfo> {

    public String Content;
    public List<MessageTag> Tags;



    public Builder() {
    }

    public Builder(TextInfo message) {
      super(message);
      if (message == null) return;
      this.Content = message.Content;
      // A fresh ArrayList is made so that adding to or removing from the builder's Tags does not
      // act on the message's own list.
      this.Tags = (message.Tags == null ? null : new java.util.ArrayList<>(message.Tags));
    }


    public final Builder Content(String value) {
      this.Content = value;
      return this;
    }


    public final Builder Tags(List<MessageTag> value) {
      // The caller's list is held as given, so changes made to it before build() show up in what
      // gets built.
      this.Tags = value;
      return this;
    }

    @Override
    public final TextInfo build() {
      checkRequiredFields();
      return new TextInfo(this);
    }

  }
}
