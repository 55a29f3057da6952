/*
 * Mutable builder for one location entry: latitude, longitude and city are set through chained
 * setters, and build hands the builder to the message's package-private constructor, which reads
 * the three fields at that moment. Changing the builder afterwards does not affect a message that
 * was already built.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class QueryUserLocationResponse$UserLocationResponse$Builder
    extends Message.Builder<QueryUserLocationResponse$UserLocationResponse>
{
  public Double latitude;
  public Double longitude;
  public String city;

  public QueryUserLocationResponse$UserLocationResponse$Builder()
  {
  }

  /**
   * A null response leaves all three fields null; otherwise each field is copied from the message.
   */
  public QueryUserLocationResponse$UserLocationResponse$Builder(QueryUserLocationResponse$UserLocationResponse response)
  {
    super(response);
    if (response == null)
      return;
    this.latitude = response.latitude;
    this.longitude = response.longitude;
    this.city = response.city;
  }

  /**
   * Setters take a boxed Double, so null is accepted and leaves the coordinate unset.
   */
  public final QueryUserLocationResponse$UserLocationResponse$Builder latitude(Double latitude)
  {
    this.latitude = latitude;
    return this;
  }

  public final QueryUserLocationResponse$UserLocationResponse$Builder longitude(Double longitude)
  {
    this.longitude = longitude;
    return this;
  }

  public final QueryUserLocationResponse$UserLocationResponse$Builder city(String city)
  {
    this.city = city;
    return this;
  }

  @Override
  public final QueryUserLocationResponse$UserLocationResponse build()
  {
    return new QueryUserLocationResponse$UserLocationResponse(this);
  }
}
