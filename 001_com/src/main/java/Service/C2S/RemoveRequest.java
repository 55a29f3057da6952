/*
 * RemoveRequest is a Wire message that names a service by a required int id (tag 1), with an
 * optional 64-bit request id (tag 2). The Builder collects both, and build() checks required
 * fields before constructing, so ServiceId must be set. equals and a cached hashCode cover both
 * fields.
 */
package Service.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoveRequest extends Message
{
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final Integer DEFAULT_SERVICEID = Integer.valueOf(0);

  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long RequestId;

  /**
   * While this is null, build() fails in checkRequiredFields.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32)
  public final Integer ServiceId;

  RemoveRequest(Builder builder)
  {
    super(builder);
    this.ServiceId = builder.ServiceId;
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RemoveRequest))
      return false;
    RemoveRequest request = (RemoveRequest)other;
    return (equals(this.ServiceId, request.ServiceId)) && (equals(this.RequestId, request.RequestId));
  }

  @Override
  public final int hashCode()
  {
    // ServiceId comes first in the hash. ServiceId 3 with RequestId null gives 0 + 3 * 37 = 111.
    int i = this.hashCode;
    if (i == 0)
    {
      if (this.ServiceId != null)
        i = this.ServiceId.hashCode();
      int j = 0;
      if (this.RequestId != null)
        j = this.RequestId.hashCode();
      i = j + i * 37;
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<RemoveRequest>
  {
      public Long RequestId;
      public Integer ServiceId;

      public Builder()
      {
      }

      /**
       * A null source leaves ServiceId null, so build() fails until ServiceId is set.
       */
      public Builder(RemoveRequest request)
      {
        super(request);
        if (request == null)
          return;
        this.ServiceId = request.ServiceId;
        this.RequestId = request.RequestId;
      }

      @Override
      public final RemoveRequest build()
      {
        checkRequiredFields();
        return new RemoveRequest(this);
      }

      public final Builder RequestId(Long requestId)
      {
        this.RequestId = requestId;
        return this;
      }

      public final Builder ServiceId(Integer serviceId)
      {
        this.ServiceId = serviceId;
        return this;
      }
  }
}
