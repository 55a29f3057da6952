package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class Attachment$Builder extends Message.Builder<Attachment> {

  public String tag;

  public String metaInfo;

  public ByteString info;

  public Attachment$Builder() {
    super();
  }

  /**
   * A null message yields an empty builder; otherwise field values are taken over one to one.
   */
  public Attachment$Builder(Attachment message) {
    super(message);
    if (message == null) {
      return;
    }
    this.tag = message.tag;
    this.metaInfo = message.metaInfo;
    this.info = message.info;
  }

  public final Attachment$Builder tag(String tag) {
    this.tag = tag;
    return this;
  }

  public final Attachment$Builder metaInfo(String metaInfo) {
    this.metaInfo = metaInfo;
    return this;
  }

  public final Attachment$Builder info(ByteString info) {
    this.info = info;
    return this;
  }

  /**
   * Builds from the current field values; none is required, so unset fields remain null.
   */
  @Override
  public final Attachment build() {
    return new Attachment(this);
  }
}
