/*
 * Immutable chat entry pairing an optional format string with required raw bytes, under tags 1 and
 * 2. Both construction paths end in the package constructor. equals compares format, then content;
 * hashCode combines them with multiplier 37 and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class MultiFormatChatItem extends Message {

  public static final String DEFAULT_FORMAT = "";
  /**
   * The constructors do not fall back to this; an unset Content stays null.
   */
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String Format;

  
  /**
   * REQUIRED is enforced only through the builder; the public constructor accepts a null content.
   */
  @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString Content;

  public MultiFormatChatItem(String format, ByteString content) {
      this(new MultiFormatChatItem$Builder(), format, content);
  }

  MultiFormatChatItem(MultiFormatChatItem$Builder builder, String format, ByteString content) {
      super(builder);
    this.Format = format;
    this.Content = content;
  }

  /**
   * Keeps the builder's unknown fields through super(builder).
   */
  MultiFormatChatItem(MultiFormatChatItem$Builder builder) {
      this(builder, builder.Format, builder.Content);
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiFormatChatItem)) return false;
    MultiFormatChatItem o = (MultiFormatChatItem) other;
    return equals(Format, o.Format)
        && equals(Content, o.Content);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = Format != null ? Format.hashCode() : 0;
      // A null Format counts as 0, so an item with no format hashes to its content's hash alone.
      result = result * 37 + (Content != null ? Content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
