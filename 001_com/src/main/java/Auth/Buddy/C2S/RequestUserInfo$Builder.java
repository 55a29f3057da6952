package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class RequestUserInfo$Builder
  extends Message.Builder<RequestUserInfo>
{
  public Boolean NoSignature;
  public String Name;
  public Integer RequestId;
  public String UniqueId;
  public Integer UserId;
  public Integer UserInfo2Version;
  
  public RequestUserInfo$Builder() {}
  
  /**
   * Snapshots all six fields from an existing message; a null argument leaves every field null.
   */
  public RequestUserInfo$Builder(RequestUserInfo paramRequestUserInfo)
  {
    super(paramRequestUserInfo);
    if (paramRequestUserInfo != null)
    {
      this.Name = paramRequestUserInfo.Name;
      this.UserId = paramRequestUserInfo.UserId;
      this.RequestId = paramRequestUserInfo.RequestId;
      this.NoSignature = paramRequestUserInfo.NoSignature;
      this.UniqueId = paramRequestUserInfo.UniqueId;
      this.UserInfo2Version = paramRequestUserInfo.UserInfo2Version;
    }
  }
  
  @Override
  public final RequestUserInfo build()
  {
    // No validation happens here, so any combination of null fields builds successfully.
    return new RequestUserInfo(this);
  }
  
  /**
   * Each setter returns this, so calls can be chained; passing null clears that field.
   */
  public final RequestUserInfo$Builder Name(String paramString)
  {
    this.Name = paramString;
    return this;
  }
  
  public final RequestUserInfo$Builder NoSignature(Boolean paramBoolean)
  {
    this.NoSignature = paramBoolean;
    return this;
  }
  
  public final RequestUserInfo$Builder RequestId(Integer paramInteger)
  {
    this.RequestId = paramInteger;
    return this;
  }
  
  public final RequestUserInfo$Builder UniqueId(String paramString)
  {
    this.UniqueId = paramString;
    return this;
  }
  
  public final RequestUserInfo$Builder UserId(Integer paramInteger)
  {
    this.UserId = paramInteger;
    return this;
  }
  
  public final RequestUserInfo$Builder UserInfo2Version(Integer paramInteger)
  {
    this.UserInfo2Version = paramInteger;
    return this;
  }
}
