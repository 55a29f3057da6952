package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class AttachmentRawImage$Builder extends Message.Builder<AttachmentRawImage> {

  public String filename;

  public Integer width;

  public Integer height;

  public AttachmentRawImage$Builder() {
    super();
  }

  /**
   * A null message leaves the builder empty rather than throwing.
   */
  public AttachmentRawImage$Builder(AttachmentRawImage message) {
    super(message);
    if (message == null) {
      return;
    }
    this.filename = message.filename;
    this.width = message.width;
    this.height = message.height;
  }

  public final AttachmentRawImage$Builder filename(String filename) {
    this.filename = filename;
    return this;
  }

  /**
   * Accepts any Integer, including null or negative values; nothing is checked.
   */
  public final AttachmentRawImage$Builder width(Integer width) {
    this.width = width;
    return this;
  }

  public final AttachmentRawImage$Builder height(Integer height) {
    this.height = height;
    return this;
  }

  /**
   * Unset fields stay null in the result rather than taking the DEFAULT values.
   */
  @Override
  public final AttachmentRawImage build() {
    return new AttachmentRawImage(this);
  }
}
