/*
 * Immutable message with string Tag, Title, Text, ThumbURL and Data fields and int32 Layout and
 * Forwarding fields, numbered by protobuf tags 1 through 7 in that order. Instances come only from
 * RawWebInfo$Builder, and equals and hashCode both walk the fields in the same tag order.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawWebInfo extends Message {

  /**
   * These are the empty-string and 0 defaults for each field; the constructor does not apply them,
   * so unset fields stay null.
   */
  public static final String DEFAULT_DATA = "";
  public static final String DEFAULT_TAG = "";
  public static final String DEFAULT_TEXT = "";
  public static final String DEFAULT_THUMBURL = "";
  public static final String DEFAULT_TITLE = "";
  public static final Integer DEFAULT_LAYOUT = 0;
  public static final Integer DEFAULT_FORWARDING = 0;

  /**
   * Tag numbers identify fields on the wire, so renumbering one breaks reading data written with
   * the old numbers.
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String Tag;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String Title;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String Text;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String ThumbURL;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer Layout;

  @ProtoField(tag = 6, type = Message.Datatype.INT32)
  public final Integer Forwarding;

  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public final String Data;

  RawWebInfo(RawWebInfo$Builder builder) {
    super(builder);
    this.Tag = builder.Tag;
    this.Title = builder.Title;
    this.Text = builder.Text;
    this.ThumbURL = builder.ThumbURL;
    this.Layout = builder.Layout;
    this.Forwarding = builder.Forwarding;
    this.Data = builder.Data;
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RawWebInfo)) return false;
    RawWebInfo o = (RawWebInfo) other;
    return equals(Tag, o.Tag)
        && equals(Title, o.Title)
        && equals(Text, o.Text)
        && equals(ThumbURL, o.ThumbURL)
        && equals(Layout, o.Layout)
        && equals(Forwarding, o.Forwarding)
        && equals(Data, o.Data);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    // Each step multiplies by 37 and adds the next field's hash, null counting as 0; with only
    // Layout set to 2, the result is 2, then 74 after Forwarding and 2738 after Data.
    if (result == 0) {
      result = Tag != null ? Tag.hashCode() : 0;
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (Text != null ? Text.hashCode() : 0);
      result = result * 37 + (ThumbURL != null ? ThumbURL.hashCode() : 0);
      result = result * 37 + (Layout != null ? Layout.hashCode() : 0);
      result = result * 37 + (Forwarding != null ? Forwarding.hashCode() : 0);
      result = result * 37 + (Data != null ? Data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
