package Service.C2S;

import com.squareup.wire.Message;

/**
 * Builder for AddRequest; RequestId must be set before build.
 */
public final class AddRequest$Builder extends Message.Builder<AddRequest>
{
    public Integer Language;
    public String Message;
    public Long RequestId;
    public String ServiceName;
    public Integer Sid;

    public AddRequest$Builder()
    {
    }

    /**
     * A null source leaves every field null instead of throwing.
     */
    public AddRequest$Builder(AddRequest request)
    {
      super(request);
      if (request == null)
        return;
      this.ServiceName = request.ServiceName;
      this.RequestId = request.RequestId;
      this.Message = request.Message;
      this.Language = request.Language;
      this.Sid = request.Sid;
    }

    @Override
    public final AddRequest build()
    {
      // Throws when RequestId is null, because it is the REQUIRED field; removing this lets an
      // invalid message be built.
      checkRequiredFields();
      return new AddRequest(this);
    }

    /**
     * Setters accept null and return this so calls can be chained.
     */
    public final AddRequest$Builder Language(Integer language)
    {
      this.Language = language;
      return this;
    }

    public final AddRequest$Builder Message(String message)
    {
      this.Message = message;
      return this;
    }

    public final AddRequest$Builder RequestId(Long requestId)
    {
      this.RequestId = requestId;
      return this;
    }

    public final AddRequest$Builder ServiceName(String serviceName)
    {
      this.ServiceName = serviceName;
      return this;
    }

    public final AddRequest$Builder Sid(Integer sid)
    {
      this.Sid = sid;
      return this;
    }
}
