package com.sellevel.discussion.local;

import java.util.List;

/**
 * Content must be set before build(); Tags may be null.
 */
public final class TextInfo$Builder extends com.squareup.wire.Message.Builder<TextInfo> {

  public String Content;
  public List<MessageTag> Tags;



  public TextInfo$Builder() {
  }

  public TextInfo$Builder(TextInfo message) {
    super(message);
    if (message == null) return;
    this.Content = message.Content;
    // Copies the list so edits through this builder leave the source message untouched.
    this.Tags = (message.Tags == null ? null : new java.util.ArrayList<>(message.Tags));
  }

  
  public final TextInfo$Builder Content(String value) {
    this.Content = value;
    return this;
  }

  
  public final TextInfo$Builder Tags(List<MessageTag> value) {
    // Keeps the caller's list by reference until build() copies it.
    this.Tags = value;
    return this;
  }

  @Override
  public final TextInfo build() {
    checkRequiredFields();
    return new TextInfo(this);
  }

}
