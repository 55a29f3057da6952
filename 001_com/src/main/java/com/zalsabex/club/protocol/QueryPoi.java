/*
 * Immutable Wire message carrying a request id string at tag 1, a UserCoordinate location at tag 2
 * and a country string at tag 3. Both the public three-argument constructor and
 * QueryPoi$Builder.build() end in the private constructor that assigns the fields as given. equals
 * and hashCode cover all three fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QueryPoi
  extends Message
{
  /**
   * Defaults are declared only for the two strings, and Location has none. No constructor applies
   * them.
   */
  public static final String DEFAULT_COUNTRY = "";
  public static final String DEFAULT_REQUESTID = "";
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String Country;
  @ProtoField(tag=2)
  public final UserCoordinate Location;
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String RequestId;
  
  public QueryPoi(String requestId, UserCoordinate location, String country) {
      this(new QueryPoi$Builder(), requestId, location, country);
  }

  private QueryPoi(QueryPoi$Builder builder, String requestId, UserCoordinate location, String country) {
      super(builder);
    this.RequestId = requestId;
    this.Location = location;
    this.Country = country;
  }
  
  QueryPoi(QueryPoi$Builder builder)
  {
    // super(builder) preserves the builder's unknown fields.
    this( builder, builder.RequestId, builder.Location, builder.Country);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof QueryPoi)) {
      return false;
    }
    QueryPoi query = (QueryPoi)other;
    return (equals(this.RequestId, query.RequestId)) && (equals(this.Location, query.Location)) && (equals(this.Country, query.Country));
  }
  
  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // The RequestId hash starts the value, then Location and Country are each added after a
      // multiply by 37, with null counting as 0.
      i = this.RequestId != null ? this.RequestId.hashCode() : 0;
      i = i * 37 + (this.Location != null ? this.Location.hashCode() : 0);
      i = i * 37 + (this.Country != null ? this.Country.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
