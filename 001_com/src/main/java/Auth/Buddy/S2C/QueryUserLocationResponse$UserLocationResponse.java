/*
 * Immutable Wire message for one location, with latitude and longitude as doubles and the city as
 * a string under tags 2, 3 and 4. It is created either directly from three values or through its
 * builder, and both paths end in the same constructor. Equality and hashing use exactly these
 * three fields, and the hash is cached after it is first computed.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QueryUserLocationResponse$UserLocationResponse extends Message
{
  /**
   * Both coordinate defaults are assigned in the static block at the end of the class, each as
   * Double 0.0.
   */
  public static final Double DEFAULT_LATITUDE;
  public static final Double DEFAULT_LONGITUDE;
  public static final String DEFAULT_CITY = "";
  private static final long serialVersionUID = 0L;

  @ProtoField(tag=2, type=Message.Datatype.DOUBLE)
  public final Double latitude;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String city;

  @ProtoField(tag=3, type=Message.Datatype.DOUBLE)
  public final Double longitude;

  /**
   * The public path passes a fresh, empty builder to the main constructor along with the three
   * given values.
   */
  public QueryUserLocationResponse$UserLocationResponse(Double latitude, Double longitude, String city) {
      this(new QueryUserLocationResponse$UserLocationResponse$Builder(), latitude, longitude, city);
  }

  QueryUserLocationResponse$UserLocationResponse(QueryUserLocationResponse$UserLocationResponse$Builder builder, Double latitude, Double longitude, String city) {
      super(builder);
    this.latitude = latitude;
    this.longitude = longitude;
    this.city = city;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof QueryUserLocationResponse$UserLocationResponse)) {
      return false;
    }
    QueryUserLocationResponse$UserLocationResponse response = (QueryUserLocationResponse$UserLocationResponse)other;
    // Message.equals(a, b) compares with null handled, so two instances whose fields are all null
    // are equal.
    return (equals(this.latitude, response.latitude)) && (equals(this.longitude, response.longitude)) && (equals(this.city, response.city));
  }

  @Override
  public final int hashCode()
  {
    // The result is cached in the inherited hashCode field, but a computed hash of 0 is never
    // cached. For example, when all fields are null (or hold Double 0.0 and an empty city), the
    // hash is recomputed on every call.
    int hash = this.hashCode;
    if (hash == 0)
    {
      // The fold works out to latitude*37*37 + longitude*37 + city, with each null field counting
      // as 0.
      hash = (this.latitude != null ? this.latitude.hashCode() : 0) * 37;
      hash = (hash + (this.longitude != null ? this.longitude.hashCode() : 0)) * 37;
      hash += (this.city != null ? this.city.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  /**
   * Used by the builder's build method, which reads the three fields off the builder at the time
   * of the call.
   */
  QueryUserLocationResponse$UserLocationResponse(QueryUserLocationResponse$UserLocationResponse$Builder builder) {
      this(builder, builder.latitude, builder.longitude, builder.city);
  }

  static
  {
    Double defaultLatitude = Double.valueOf(0.0D);
    DEFAULT_LATITUDE = defaultLatitude;
    Double defaultLongitude = Double.valueOf(0.0D);
    DEFAULT_LONGITUDE = defaultLongitude;
  }
}
