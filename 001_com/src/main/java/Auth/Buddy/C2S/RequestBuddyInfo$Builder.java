package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Requests is stored by reference until build() copies it. RequestId is optional, so no check
 * happens here.
 */
public final class RequestBuddyInfo$Builder extends Message.Builder<RequestBuddyInfo>
{
  public List<RequestBuddyInfo$Request> Requests;
  public Integer RequestId;

  public RequestBuddyInfo$Builder()
  {
  }

  public RequestBuddyInfo$Builder(RequestBuddyInfo original)
  {
    super(original);
    if (original == null)
      return;
    // This is a mutable copy, so Requests can be edited on the builder without touching the
    // original message.
    this.Requests = (original.Requests == null ? null : new java.util.ArrayList<>(original.Requests));
    this.RequestId = original.RequestId;
  }

  public final RequestBuddyInfo$Builder RequestId(Integer value)
  {
    this.RequestId = value;
    return this;
  }

  public final RequestBuddyInfo$Builder Requests(List<RequestBuddyInfo$Request> value)
  {
    this.Requests = value;
    return this;
  }

  @Override
  public final RequestBuddyInfo build()
  {
    return new RequestBuddyInfo(this);
  }
}
