/*
 * Immutable Wire message carrying a request id string, a Buzz, a public flag, and a latitude and
 * longitude stored as DOUBLE fields. Instances come from the five-argument constructor or from
 * PostBuzz$Builder.build(). Both paths reach the package-private constructor, which assigns the
 * fields unchanged. equals and hashCode use all five fields.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PostBuzz
  extends Message
{
  public static final Boolean DEFAULT_ISPUBLICBUZZ;
  public static final Double DEFAULT_LATITUDE;
  public static final Double DEFAULT_LONGITUDE;
  public static final String DEFAULT_REQUESTID = "";
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=2)
  public final Buzz Buzz;
  @ProtoField(tag=3, type=Message.Datatype.BOOL)
  public final Boolean IsPublicBuzz;
  @ProtoField(tag=4, type=Message.Datatype.DOUBLE)
  public final Double Latitude;
  @ProtoField(tag=5, type=Message.Datatype.DOUBLE)
  public final Double Longitude;
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String RequestId;
  
  /**
   * The defaults are 0.0 for both coordinates and false for the flag. No constructor applies them,
   * so unset fields stay null.
   */
  static
  {
    DEFAULT_LATITUDE = Double.valueOf(0.0D);
    DEFAULT_LONGITUDE = Double.valueOf(0.0D);
    DEFAULT_ISPUBLICBUZZ = Boolean.valueOf(false);
  }
  
  public PostBuzz(String requestId, Buzz buzz, Boolean isPublicBuzz, Double latitude, Double longitude) {
      // An empty builder is passed, so the message starts with no unknown fields.
      this(new PostBuzz$Builder(), requestId, buzz, isPublicBuzz, latitude, longitude);
  }

  PostBuzz(PostBuzz$Builder builder, String requestId, Buzz buzz, Boolean isPublicBuzz, Double latitude, Double longitude) {
      super(builder);
    this.RequestId = requestId;
    this.Buzz = buzz;
    this.IsPublicBuzz = isPublicBuzz;
    this.Latitude = latitude;
    this.Longitude = longitude;
  }
  
  PostBuzz(PostBuzz$Builder builder) {
      this(builder, builder.RequestId, builder.Buzz, builder.IsPublicBuzz, builder.Latitude, builder.Longitude);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof PostBuzz)) {
      return false;
    }
    PostBuzz postBuzz = (PostBuzz)other;
    return (equals(this.RequestId, postBuzz.RequestId)) && (equals(this.Buzz, postBuzz.Buzz)) && (equals(this.IsPublicBuzz, postBuzz.IsPublicBuzz)) && (equals(this.Latitude, postBuzz.Latitude)) && (equals(this.Longitude, postBuzz.Longitude));
  }
  
  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.RequestId != null ? this.RequestId.hashCode() : 0;
      i = i * 37 + (this.Buzz != null ? this.Buzz.hashCode() : 0);
      i = i * 37 + (this.IsPublicBuzz != null ? this.IsPublicBuzz.hashCode() : 0);
      // Double.hashCode folds the value's 64-bit pattern into an int, so 0.0 hashes to 0 while
      // -0.0 does not. The running value is multiplied by 37 before each add.
      i = i * 37 + (this.Latitude != null ? this.Latitude.hashCode() : 0);
      i = i * 37 + (this.Longitude != null ? this.Longitude.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
