package Service.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Query message with two optional fields; both stay null unless set.
 */
public final class MyServicesQuery extends Message
{
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_VERSION = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT64)
  public final Long RequestId;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer Version;

  MyServicesQuery(MyServicesQuery$Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
    this.Version = builder.Version;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof MyServicesQuery))
      return false;
    MyServicesQuery query = (MyServicesQuery)other;
    return (equals(this.RequestId, query.RequestId)) && (equals(this.Version, query.Version));
  }

  @Override
  public final int hashCode()
  {
    // Lazily cached hash; zero marks it as not yet computed.
    int i = this.hashCode;
    if (i == 0)
    {
      if (this.RequestId != null)
        i = this.RequestId.hashCode();
      int j = 0;
      if (this.Version != null)
        j = this.Version.hashCode();
      // Equals i * 37 + j; e.g. RequestId 1 and Version 2 give 1 * 37 + 2 = 39.
      i = j + i * 37;
      this.hashCode = i;
    }
    return i;
  }
}
