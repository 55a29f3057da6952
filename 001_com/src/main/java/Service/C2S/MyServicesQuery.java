/*
 * MyServicesQuery is a Wire message with an optional 64-bit request id (tag 1) and an optional
 * version (tag 2). Neither field is required, so build() succeeds with any values. Values flow
 * from the Builder into the final fields, and equals and a cached hashCode cover both fields.
 */
package Service.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MyServicesQuery extends Message
{
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_VERSION = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT64)
  public final Long RequestId;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer Version;

  MyServicesQuery(Builder builder)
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
    // A cached 0 means not computed yet. RequestId 1L and Version 2 give 2 + 1 * 37 = 39; with
    // both fields null the result is 0, so it is recomputed on each call.
    int i = this.hashCode;
    if (i == 0)
    {
      if (this.RequestId != null)
        i = this.RequestId.hashCode();
      int j = 0;
      if (this.Version != null)
        j = this.Version.hashCode();
      i = j + i * 37;
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<MyServicesQuery>
  {
      public Long RequestId;
      public Integer Version;

      public Builder()
      {
      }

      public Builder(MyServicesQuery query)
      {
        super(query);
        if (query == null)
          return;
        this.RequestId = query.RequestId;
        this.Version = query.Version;
      }

      /**
       * No checkRequiredFields call is made, since no field is labelled required.
       */
      @Override
      public final MyServicesQuery build()
      {
        return new MyServicesQuery(this);
      }

      public final Builder RequestId(Long requestId)
      {
        this.RequestId = requestId;
        return this;
      }

      public final Builder Version(Integer version)
      {
        this.Version = version;
        return this;
      }
  }
}
