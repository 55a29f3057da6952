/*
 * Mutable builder for QueryUserLocationResponse: callers set RequestId and loc with the chained
 * setters. build then passes the builder itself to the response's package-private constructor,
 * which copies both fields into the immutable message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class QueryUserLocationResponse$Builder extends Message.Builder<QueryUserLocationResponse>
{
  public String RequestId;
  public QueryUserLocationResponse$UserLocationResponse loc;

  public QueryUserLocationResponse$Builder()
  {
  }

  /**
   * super(response) runs before the null check, so a null response gives an empty builder with
   * both fields left null.
   */
  public QueryUserLocationResponse$Builder(QueryUserLocationResponse response)
  {
    super(response);
    if (response == null)
      return;
    this.RequestId = response.RequestId;
    this.loc = response.loc;
  }

  public final QueryUserLocationResponse$Builder RequestId(String requestId)
  {
    this.RequestId = requestId;
    return this;
  }

  public final QueryUserLocationResponse$Builder loc(QueryUserLocationResponse$UserLocationResponse loc)
  {
    this.loc = loc;
    return this;
  }

  @Override
  public final QueryUserLocationResponse build()
  {
    return new QueryUserLocationResponse(this);
  }
}
