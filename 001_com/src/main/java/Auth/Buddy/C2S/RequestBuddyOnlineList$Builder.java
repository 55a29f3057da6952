package Auth.Buddy.C2S;

import com.squareup.wire.Message;

/**
 * RequestId is optional, so build() does no check and never throws.
 */
public final class RequestBuddyOnlineList$Builder extends Message.Builder<RequestBuddyOnlineList>
{
  public Integer RequestId;

  public RequestBuddyOnlineList$Builder()
  {
  }

  public RequestBuddyOnlineList$Builder(RequestBuddyOnlineList original)
  {
    super(original);
    if (original == null)
      return;
    this.RequestId = original.RequestId;
  }

  public final RequestBuddyOnlineList$Builder RequestId(Integer value)
  {
    this.RequestId = value;
    return this;
  }

  @Override
  public final RequestBuddyOnlineList build()
  {
    return new RequestBuddyOnlineList(this);
  }
}
