/*
 * Builder for RequestUserInfo, declared as its own top-level class. build() hands this object to
 * the package-private RequestUserInfo constructor, which reads UserId and RequestId from it
 * directly.
 */
package Service.C2S;

import com.squareup.wire.Message;

public final class RequestUserInfo$Builder extends Message.Builder<RequestUserInfo>
{
    public Integer RequestId;
    public Integer UserId;

    public RequestUserInfo$Builder()
    {
    }

    public RequestUserInfo$Builder(RequestUserInfo info)
    {
      super(info);
      if (info == null)
        return;
      this.UserId = info.UserId;
      this.RequestId = info.RequestId;
    }

    /**
     * There is no required-field check, so both values may be left null.
     */
    @Override
    public final RequestUserInfo build()
    {
      return new RequestUserInfo(this);
    }

    public final RequestUserInfo$Builder RequestId(Integer requestId)
    {
      this.RequestId = requestId;
      return this;
    }

    public final RequestUserInfo$Builder UserId(Integer userId)
    {
      this.UserId = userId;
      return this;
    }
}
