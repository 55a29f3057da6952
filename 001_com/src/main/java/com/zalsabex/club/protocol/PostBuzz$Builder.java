/*
 * Chained builder for PostBuzz. Each setter stores its argument and returns this builder. The copy
 * constructor takes all five fields from an existing message when it is non-null, and build()
 * hands the builder to the package-private PostBuzz constructor.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;

public final class PostBuzz$Builder
  extends Message.Builder<PostBuzz>
{
  public Buzz Buzz;
  /**
   * Fields start null and build() passes them through unchanged, so an unset IsPublicBuzz reaches
   * the message as null rather than false.
   */
  public Boolean IsPublicBuzz;
  public Double Latitude;
  public Double Longitude;
  public String RequestId;
  
  public PostBuzz$Builder() {}
  
  public PostBuzz$Builder(PostBuzz postBuzz)
  {
    super(postBuzz);
    if (postBuzz != null)
    {
      this.RequestId = postBuzz.RequestId;
      this.Buzz = postBuzz.Buzz;
      this.IsPublicBuzz = postBuzz.IsPublicBuzz;
      this.Latitude = postBuzz.Latitude;
      this.Longitude = postBuzz.Longitude;
    }
  }
  
  public final PostBuzz$Builder RequestId(String requestId)
  {
    this.RequestId = requestId;
    return this;
  }
  
  public final PostBuzz$Builder Buzz(Buzz buzz)
  {
    this.Buzz = buzz;
    return this;
  }
  
  public final PostBuzz$Builder IsPublicBuzz(Boolean isPublicBuzz)
  {
    this.IsPublicBuzz = isPublicBuzz;
    return this;
  }
  
  public final PostBuzz$Builder Latitude(Double latitude)
  {
    this.Latitude = latitude;
    return this;
  }
  
  public final PostBuzz$Builder Longitude(Double longitude)
  {
    this.Longitude = longitude;
    return this;
  }
  
  @Override
  public final PostBuzz build()
  {
    return new PostBuzz(this);
  }
}
