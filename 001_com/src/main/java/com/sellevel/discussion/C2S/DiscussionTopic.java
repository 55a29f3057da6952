/*
 * Holds an optional 32-bit icon number and an optional text as a Wire protobuf message; both are
 * set through the nested Builder and copied once into final fields by the constructor, and equals
 * and a cached hashCode compare both.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class DiscussionTopic extends Message {

  public static final Integer DEFAULT_ICON = 0;
  public static final String DEFAULT_TEXT = "";

  @ProtoField(tag = 1, type = INT32)
  public final Integer Icon;

  @ProtoField(tag = 2, type = STRING)
  public final String Text;

  DiscussionTopic(Builder builder) {
    super(builder);
    this.Icon = builder.Icon;
    this.Text = builder.Text;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DiscussionTopic)) return false;
    DiscussionTopic o_ = (DiscussionTopic) o;
    return equals(Icon, o_.Icon)
        && equals(Text, o_.Text);
  }

  @Override
  public int hashCode() {
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      // Example: Icon 1 and Text "a" (hash 97) give 1*37+97 = 134. With both fields null the
      // result is 0, which is recomputed on each call because 0 marks an empty cache.
      hashCode = (Icon != null ? Icon.hashCode() : 0);
      hashCode = hashCode * 37 + (Text != null ? Text.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public static final class Builder extends Message.Builder<DiscussionTopic> {

    public Integer Icon;

    public String Text;

    public Builder() {
      super();
    }

    public Builder(DiscussionTopic message) {
      super(message);
      if (message == null) return;
      this.Icon = message.Icon;
      this.Text = message.Text;
    }

    public final Builder Icon(Integer Icon) {
      this.Icon = Icon;
      return this;
    }

    public final Builder Text(String Text) {
      this.Text = Text;
      return this;
    }

    @Override
    public final DiscussionTopic build() {
      // No field is REQUIRED, so build skips checkRequiredFields and always succeeds, even with
      // both fields null.
      return new DiscussionTopic(this);
    }
  }
}
