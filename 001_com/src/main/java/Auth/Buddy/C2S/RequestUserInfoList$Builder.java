package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.List;

public final class RequestUserInfoList$Builder
  extends Message.Builder<RequestUserInfoList>
{
  public Integer FieldType;
  public Long RequestId;
  public List<RequestUserInfoSingle> Requests;
  
  public RequestUserInfoList$Builder() {}
  
  public RequestUserInfoList$Builder(RequestUserInfoList paramRequestUserInfoList)
  {
    super(paramRequestUserInfoList);
    if (paramRequestUserInfoList != null)
    {
      // Takes a mutable copy of Requests, so appending to the builder's list does not touch the
      // source.
      this.Requests = (paramRequestUserInfoList.Requests == null ? null : new java.util.ArrayList<>(paramRequestUserInfoList.Requests));
      this.RequestId = paramRequestUserInfoList.RequestId;
      this.FieldType = paramRequestUserInfoList.FieldType;
    }
  }
  
  @Override
  public final RequestUserInfoList build()
  {
    // Individual entries were already validated when each one was built; this step adds no checks.
    return new RequestUserInfoList(this);
  }
  
  public final RequestUserInfoList$Builder FieldType(Integer paramInteger)
  {
    this.FieldType = paramInteger;
    return this;
  }
  
  public final RequestUserInfoList$Builder RequestId(Long paramLong)
  {
    this.RequestId = paramLong;
    return this;
  }
  
  public final RequestUserInfoList$Builder Requests(List<RequestUserInfoSingle> paramList)
  {
    this.Requests = paramList;
    return this;
  }
}
