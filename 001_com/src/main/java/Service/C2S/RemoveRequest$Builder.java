package Service.C2S;

import com.squareup.wire.Message;

/**
 * Builder for RemoveRequest; ServiceId must be set before build.
 */
public final class RemoveRequest$Builder extends Message.Builder<RemoveRequest>
{
    public Long RequestId;
    public Integer ServiceId;

    public RemoveRequest$Builder()
    {
    }

    /**
     * A null source leaves both fields null.
     */
    public RemoveRequest$Builder(RemoveRequest request)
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
      // Throws when ServiceId is null because it is the REQUIRED field.
      checkRequiredFields();
      return new RemoveRequest(this);
    }

    public final RemoveRequest$Builder RequestId(Long requestId)
    {
      this.RequestId = requestId;
      return this;
    }

    public final RemoveRequest$Builder ServiceId(Integer serviceId)
    {
      this.ServiceId = serviceId;
      return this;
    }
}
