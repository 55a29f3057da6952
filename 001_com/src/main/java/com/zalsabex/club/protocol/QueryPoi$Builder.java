/*
 * Chained builder for QueryPoi holding a request id, a UserCoordinate location and a country
 * string. Each setter stores its argument and returns this builder, and build() passes the builder
 * to the package-private QueryPoi constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class QueryPoi$Builder
  extends Message.Builder<QueryPoi>
{
  public String Country;
  public UserCoordinate Location;
  public String RequestId;
  
  public QueryPoi$Builder() {}
  
  public QueryPoi$Builder(QueryPoi query)
  {
    super(query);
    // Fields are copied only from a non-null query; otherwise every field stays null.
    if (query != null)
    {
      this.RequestId = query.RequestId;
      this.Location = query.Location;
      this.Country = query.Country;
    }
  }
  
  public final QueryPoi$Builder RequestId(String requestId)
  {
    this.RequestId = requestId;
    return this;
  }
  
  public final QueryPoi$Builder Location(UserCoordinate location)
  {
    this.Location = location;
    return this;
  }
  
  public final QueryPoi$Builder Country(String country)
  {
    this.Country = country;
    return this;
  }
  
  @Override
  public final QueryPoi build()
  {
    return new QueryPoi(this);
  }
}
