/*
 * RequestUserInfo is a Wire message holding a user id (tag 2) and a request id (tag 3), both
 * optional 32-bit ints. Its constructor takes a RequestUserInfo$Builder and copies that builder's
 * two fields. equals and a cached hashCode use both fields.
 */
package Service.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestUserInfo extends Message
{
  public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer RequestId;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer UserId;

  RequestUserInfo(RequestUserInfo$Builder builder)
  {
    super(builder);
    this.UserId = builder.UserId;
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RequestUserInfo))
      return false;
    RequestUserInfo info = (RequestUserInfo)other;
    return (equals(this.UserId, info.UserId)) && (equals(this.RequestId, info.RequestId));
  }

  @Override
  public final int hashCode()
  {
    // UserId is weighted by 37, so UserId 10 and RequestId 4 give 4 + 10 * 37 = 374. A cached 0
    // means the hash has not been computed yet.
    int i = this.hashCode;
    if (i == 0)
    {
      if (this.UserId != null)
        i = this.UserId.hashCode();
      int j = 0;
      if (this.RequestId != null)
        j = this.RequestId.hashCode();
      i = j + i * 37;
      this.hashCode = i;
    }
    return i;
  }
}
