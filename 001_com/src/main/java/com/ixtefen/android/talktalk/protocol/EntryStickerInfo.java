/*
 * Immutable message with an optional picture id and a text message. equals and hashCode cover both
 * fields, and the hash is cached after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EntryStickerInfo extends Message {
  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_PICTUREID = 0L;
  public static final String DEFAULT_MESSAGE = "";
  /**
   * The field named Message hides the imported type name in this expression, so the annotation
   * spells out com.squareup.wire.Message in full.
   */
  @ProtoField(tag=1, type=com.squareup.wire.Message.Datatype.UINT64)
  public final Long PictureId;

  @ProtoField(tag=2, type=com.squareup.wire.Message.Datatype.STRING)
  public final String Message;

  public EntryStickerInfo(Long PictureId, String Message) {
      this(new EntryStickerInfo$Builder(), PictureId, Message);
  }

  EntryStickerInfo(EntryStickerInfo$Builder builder, Long PictureId, String Message) {
      super(builder);
    this.PictureId = PictureId;
    this.Message = Message;
  }

  EntryStickerInfo(EntryStickerInfo$Builder builder) {
      this(builder, builder.PictureId, builder.Message);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EntryStickerInfo)) return false;
    EntryStickerInfo o = (EntryStickerInfo)other;
    return equals(PictureId, o.PictureId)
        && equals(Message, o.Message);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: PictureId 1 and a null Message give 1 * 37 + 0 = 37.
      result = PictureId != null ? PictureId.hashCode() : 0;
      result = result * 37 + (Message != null ? Message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
