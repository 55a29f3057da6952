package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class RequestUnbanUser$Builder
  extends Message.Builder<RequestUnbanUser>
{
  public ByteString RequestId;
  public List<Integer> UserId;
  
  public RequestUnbanUser$Builder() {}
  
  /**
   * Copies the user-id list but shares RequestId; a null source leaves the builder empty.
   */
  public RequestUnbanUser$Builder(RequestUnbanUser paramRequestUnbanUser)
  {
    super(paramRequestUnbanUser);
    if (paramRequestUnbanUser != null)
    {
      this.RequestId = paramRequestUnbanUser.RequestId;
      this.UserId = (paramRequestUnbanUser.UserId == null ? null : new java.util.ArrayList<>(paramRequestUnbanUser.UserId));
    }
  }
  
  @Override
  public final RequestUnbanUser build()
  {
    // There is no required-field check, so null fields are allowed.
    return new RequestUnbanUser(this);
  }
  
  public final RequestUnbanUser$Builder RequestId(ByteString paramByteString)
  {
    this.RequestId = paramByteString;
    return this;
  }
  
  public final RequestUnbanUser$Builder UserId(List<Integer> paramList)
  {
    this.UserId = paramList;
    return this;
  }
}
