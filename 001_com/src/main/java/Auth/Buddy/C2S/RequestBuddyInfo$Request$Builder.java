package Auth.Buddy.C2S;

import com.squareup.wire.Message;

/**
 * Both UserId and Type are required, so build() fails unless both have been set.
 */
public final class RequestBuddyInfo$Request$Builder extends Message.Builder<RequestBuddyInfo$Request>
{
  public Integer UserId;
  public Integer Type;

  public RequestBuddyInfo$Request$Builder()
  {
  }

  public RequestBuddyInfo$Request$Builder(RequestBuddyInfo$Request original)
  {
    super(original);
    if (original == null)
      return;
    this.UserId = original.UserId;
    this.Type = original.Type;
  }

  public final RequestBuddyInfo$Request$Builder Type(Integer value)
  {
    this.Type = value;
    return this;
  }

  public final RequestBuddyInfo$Request$Builder UserId(Integer value)
  {
    this.UserId = value;
    return this;
  }

  @Override
  public final RequestBuddyInfo$Request build()
  {
    // This throws if UserId or Type is null. That is why every Request inside a RequestBuddyInfo
    // has both fields.
    checkRequiredFields();
    return new RequestBuddyInfo$Request(this);
  }
}
