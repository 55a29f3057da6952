/*
 * Chained builder for EntryStickerInfo. Neither field is required, so build() accepts any values,
 * including nulls.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class EntryStickerInfo$Builder extends Message.Builder<EntryStickerInfo> {
  public Long PictureId;
  public String Message;

  public EntryStickerInfo$Builder() {
  }

  /**
   * Copies both fields from the given message; with a null message, both stay null.
   */
  public EntryStickerInfo$Builder(EntryStickerInfo message) {
    super(message);
    if (message == null) return;
    this.PictureId = message.PictureId;
    this.Message = message.Message;
  }

  public final EntryStickerInfo$Builder PictureId(Long PictureId) {
    this.PictureId = PictureId;
    return this;
  }

  /**
   * Stores the text as given, and null clears it.
   */
  public final EntryStickerInfo$Builder Message(String Message) {
    this.Message = Message;
    return this;
  }

  @Override
  public EntryStickerInfo build() {
    return new EntryStickerInfo(this);
  }
}
