/*
 * Immutable protocol-buffer message holding a title, caption, thumbnail URL, URL and an int32
 * service id, made only through RawURLInfo$Builder, whose fields the package-private constructor
 * copies. Equality compares all five fields, and the hash is computed once and kept in the base
 * class's hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawURLInfo extends Message {

  /**
   * The constructor never applies these defaults, so an unset field reads as null rather than the
   * empty string or 0.
   */
  public static final String DEFAULT_CAPTION = "";
  public static final String DEFAULT_THUMBURL = "";
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_URL = "";
  public static final Integer DEFAULT_SERVICEID = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String Title;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String Caption;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String ThumbURL;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String URL;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer ServiceId;

  RawURLInfo(RawURLInfo$Builder builder) {
    super(builder);
    this.Title = builder.Title;
    this.Caption = builder.Caption;
    this.ThumbURL = builder.ThumbURL;
    this.URL = builder.URL;
    this.ServiceId = builder.ServiceId;
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RawURLInfo)) return false;
    RawURLInfo o = (RawURLInfo) other;
    return equals(Title, o.Title)
        && equals(Caption, o.Caption)
        && equals(ThumbURL, o.ThumbURL)
        && equals(URL, o.URL)
        && equals(ServiceId, o.ServiceId);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    // Zero marks the hash as not yet computed, so a message whose combined hash is 0, such as one
    // with every field null, recomputes it on each call.
    if (result == 0) {
      result = Title != null ? Title.hashCode() : 0;
      result = result * 37 + (Caption != null ? Caption.hashCode() : 0);
      result = result * 37 + (ThumbURL != null ? ThumbURL.hashCode() : 0);
      result = result * 37 + (URL != null ? URL.hashCode() : 0);
      result = result * 37 + (ServiceId != null ? ServiceId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
