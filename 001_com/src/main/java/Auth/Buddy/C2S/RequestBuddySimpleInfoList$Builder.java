/*
 * Top-level builder for RequestBuddySimpleInfoList holding one optional request id. It can start
 * empty or copy the id from an existing message, and build() passes itself to the message's
 * package-private constructor with no required-field check.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class RequestBuddySimpleInfoList$Builder extends Message.Builder<RequestBuddySimpleInfoList>
{
  public Integer RequestId;

  public RequestBuddySimpleInfoList$Builder()
  {
  }

  public RequestBuddySimpleInfoList$Builder(RequestBuddySimpleInfoList original)
  {
    super(original);
    if (original == null)
      return;
    this.RequestId = original.RequestId;
  }

  public final RequestBuddySimpleInfoList$Builder RequestId(Integer value)
  {
    this.RequestId = value;
    return this;
  }

  @Override
  public final RequestBuddySimpleInfoList build()
  {
    return new RequestBuddySimpleInfoList(this);
  }
}
