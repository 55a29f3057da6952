/*
 * Chainable setters for a chat item's format string and byte content, optionally seeded from an
 * existing item. build() checks the required field and then constructs the item.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class MultiFormatChatItem$Builder extends Message.Builder<MultiFormatChatItem> {

  public String Format;
  public ByteString Content;

  public MultiFormatChatItem$Builder() {
  }

  public MultiFormatChatItem$Builder(MultiFormatChatItem message) {
    super(message);
    if (message == null) return;
    this.Format = message.Format;
    this.Content = message.Content;
  }

  public final MultiFormatChatItem$Builder Format(String Format) {
    this.Format = Format;
    return this;
  }

  public final MultiFormatChatItem$Builder Content(ByteString Content) {
    this.Content = Content;
    return this;
  }

  @Override
  public final MultiFormatChatItem build() {
    // Only Content is REQUIRED, so a builder missing Format still builds, but one missing Content
    // throws.
    checkRequiredFields();
    return new MultiFormatChatItem(this);
  }
}
