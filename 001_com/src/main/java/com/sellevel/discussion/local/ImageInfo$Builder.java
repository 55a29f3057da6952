package com.sellevel.discussion.local;

/**
 * ThumbUrl and ImageUrl must be non-null before build(); the three integer fields may stay null.
 */
public final class ImageInfo$Builder extends com.squareup.wire.Message.Builder<ImageInfo> {

  public String ThumbUrl;
  public String ImageUrl;
  public Integer ImageSize;
  public Integer ImageWidth;
  public Integer ImageHeight;



  public ImageInfo$Builder() {
  }

  public ImageInfo$Builder(ImageInfo message) {
    super(message);
    // Copy-constructor tolerates null and then leaves every field unset.
    if (message == null) return;
    this.ThumbUrl = message.ThumbUrl;
    this.ImageUrl = message.ImageUrl;
    this.ImageSize = message.ImageSize;
    this.ImageWidth = message.ImageWidth;
    this.ImageHeight = message.ImageHeight;
  }

  
  public final ImageInfo$Builder ThumbUrl(String value) {
    this.ThumbUrl = value;
    return this;
  }

  
  public final ImageInfo$Builder ImageUrl(String value) {
    this.ImageUrl = value;
    return this;
  }

  
  public final ImageInfo$Builder ImageSize(Integer value) {
    this.ImageSize = value;
    return this;
  }

  
  public final ImageInfo$Builder ImageWidth(Integer value) {
    this.ImageWidth = value;
    return this;
  }

  
  public final ImageInfo$Builder ImageHeight(Integer value) {
    this.ImageHeight = value;
    return this;
  }

  @Override
  public final ImageInfo build() {
    // Enforced before construction so both URLs are always present on a built ImageInfo.
    checkRequiredFields();
    return new ImageInfo(this);
  }

}
