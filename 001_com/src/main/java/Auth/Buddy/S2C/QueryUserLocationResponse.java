/*
 * Immutable Wire response that pairs a request id string (tag 1) with a nested location message
 * (tag 2). It is built either directly from the two values or through its builder. Equality
 * compares the id and then delegates the location comparison to the nested message's own equals.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QueryUserLocationResponse extends Message
{
  private static final long serialVersionUID = 0L;

  @ProtoField(tag=2)
  public final QueryUserLocationResponse$UserLocationResponse loc;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String RequestId;
  public static final String DEFAULT_REQUESTID = "";

  /**
   * The public path passes a fresh, empty builder to the main constructor along with the two given
   * values.
   */
  public QueryUserLocationResponse(String requestId, QueryUserLocationResponse$UserLocationResponse loc) {
      this(new QueryUserLocationResponse$Builder(), requestId, loc);
  }

  QueryUserLocationResponse(QueryUserLocationResponse$Builder builder, String requestId, QueryUserLocationResponse$UserLocationResponse loc) {
      super(builder);
    this.RequestId = requestId;
    this.loc = loc;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof QueryUserLocationResponse)) {
      return false;
    }
    QueryUserLocationResponse response = (QueryUserLocationResponse)other;
    // A null RequestId or loc on both sides compares as equal.
    return (equals(this.RequestId, response.RequestId)) && (equals(this.loc, response.loc));
  }

  @Override
  public final int hashCode()
  {
    // The hash is RequestId*37 + loc, with null counting as 0. It is cached in the inherited field
    // unless it comes out as 0, in which case it is recomputed on each call.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37
          + (this.loc != null ? this.loc.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  /**
   * Used by the builder; super(builder) lets Wire keep unknown fields from the builder.
   */
  QueryUserLocationResponse(QueryUserLocationResponse$Builder builder) {
      this(builder, builder.RequestId, builder.loc);
  }
}
