package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class AttachmentRawUrl$Builder extends Message.Builder<AttachmentRawUrl> {

  public String url;

  public String title;

  public String description;

  public String thumbUrl;

  public String type;

  public AttachmentRawUrl$Builder() {
    super();
  }

  /**
   * A null message gives an empty builder; otherwise every field is taken over from it.
   */
  public AttachmentRawUrl$Builder(AttachmentRawUrl message) {
    super(message);
    if (message == null) {
      return;
    }
    this.url = message.url;
    this.title = message.title;
    this.description = message.description;
    this.thumbUrl = message.thumbUrl;
    this.type = message.type;
  }

  /**
   * Setters do no validation and return this so calls can be chained.
   */
  public final AttachmentRawUrl$Builder url(String url) {
    this.url = url;
    return this;
  }

  public final AttachmentRawUrl$Builder title(String title) {
    this.title = title;
    return this;
  }

  public final AttachmentRawUrl$Builder description(String description) {
    this.description = description;
    return this;
  }

  public final AttachmentRawUrl$Builder thumbUrl(String thumbUrl) {
    this.thumbUrl = thumbUrl;
    return this;
  }

  public final AttachmentRawUrl$Builder type(String type) {
    this.type = type;
    return this;
  }

  /**
   * Nothing is required, so building with no setters called gives a message with every field null.
   */
  @Override
  public final AttachmentRawUrl build() {
    return new AttachmentRawUrl(this);
  }
}
