/*
 * Describes an image as two required strings at tags 1 and 2 and three optional 32-bit integers at
 * tags 3 to 5. Values are gathered in the Builder, which can start empty or from an existing
 * instance. build() validates the two strings, then the constructor copies all five values into
 * final fields. equals and the cached hash cover all five fields.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ImageInfo extends com.squareup.wire.Message {

  /**
   * The constructor does not apply these DEFAULT_* constants; a field left unset stays null in the
   * built message.
   */
  public static final String DEFAULT_THUMBURL = "";
  public static final String DEFAULT_IMAGEURL = "";
  public static final Integer DEFAULT_IMAGESIZE = 0;
  public static final Integer DEFAULT_IMAGEWIDTH = 0;
  public static final Integer DEFAULT_IMAGEHEIGHT = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
  public final String ThumbUrl;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
  public final String ImageUrl;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer ImageSize;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer ImageWidth;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer ImageHeight;

  ImageInfo(Builder builder) {
    super(builder);
    this.ThumbUrl = builder.ThumbUrl;
    this.ImageUrl = builder.ImageUrl;
    this.ImageSize = builder.ImageSize;
    this.ImageWidth = builder.ImageWidth;
    this.ImageHeight = builder.ImageHeight;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ImageInfo)) return false;
    ImageInfo o2 = (ImageInfo) o;
    return equals(ThumbUrl, o2.ThumbUrl)
        && equals(ImageUrl, o2.ImageUrl)
        && equals(ImageSize, o2.ImageSize)
        && equals(ImageWidth, o2.ImageWidth)
        && equals(ImageHeight, o2.ImageHeight);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each field is folded in with multiplier 37, null counting as 0; with both URLs null and
      // size 1, width 2, height 3 the running value goes 0, 0, 1, 39, 1446.
      int hash = (ThumbUrl != null ? ThumbUrl.hashCode() : 0);
      hash = hash * 37 + (ImageUrl != null ? ImageUrl.hashCode() : 0);
      hash = hash * 37 + (ImageSize != null ? ImageSize.hashCode() : 0);
      hash = hash * 37 + (ImageWidth != null ? ImageWidth.hashCode() : 0);
      hash = hash * 37 + (ImageHeight != null ? ImageHeight.hashCode() : 0);
      result = hash;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<ImageInfo> {

    public String ThumbUrl;
    public String ImageUrl;
    public Integer ImageSize;
    public Integer ImageWidth;
    public Integer ImageHeight;



    public Builder() {
    }

    public Builder(ImageInfo message) {
      super(message);
      // Copying from null yields an empty builder, whose build() then fails on the missing URLs.
      if (message == null) return;
      this.ThumbUrl = message.ThumbUrl;
      this.ImageUrl = message.ImageUrl;
      this.ImageSize = message.ImageSize;
      this.ImageWidth = message.ImageWidth;
      this.ImageHeight = message.ImageHeight;
    }


    public final Builder ThumbUrl(String value) {
      this.ThumbUrl = value;
      return this;
    }


    public final Builder ImageUrl(String value) {
      this.ImageUrl = value;
      return this;
    }


    public final Builder ImageSize(Integer value) {
      this.ImageSize = value;
      return this;
    }


    public final Builder ImageWidth(Integer value) {
      this.ImageWidth = value;
      return this;
    }


    public final Builder ImageHeight(Integer value) {
      this.ImageHeight = value;
      return this;
    }

    @Override
    public final ImageInfo build() {
      // Rejects the build when ThumbUrl or ImageUrl is null; the three integers may stay null.
      checkRequiredFields();
      return new ImageInfo(this);
    }

  }
}
