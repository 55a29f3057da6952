package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class RequestUserInfoSingle$Builder
  extends Message.Builder<RequestUserInfoSingle>
{
  public Integer UserId;
  public Integer Version;
  
  public RequestUserInfoSingle$Builder() {}
  
  /**
   * A null source leaves both fields null, and build() would then fail on UserId.
   */
  public RequestUserInfoSingle$Builder(RequestUserInfoSingle paramRequestUserInfoSingle)
  {
    super(paramRequestUserInfoSingle);
    if (paramRequestUserInfoSingle != null)
    {
      this.UserId = paramRequestUserInfoSingle.UserId;
      this.Version = paramRequestUserInfoSingle.Version;
    }
  }
  
  @Override
  public final RequestUserInfoSingle build()
  {
    // Throws if UserId has not been set, because it is the REQUIRED field.
    checkRequiredFields();
    return new RequestUserInfoSingle(this);
  }
  
  public final RequestUserInfoSingle$Builder UserId(Integer paramInteger)
  {
    this.UserId = paramInteger;
    return this;
  }
  
  public final RequestUserInfoSingle$Builder Version(Integer paramInteger)
  {
    this.Version = paramInteger;
    return this;
  }
}
