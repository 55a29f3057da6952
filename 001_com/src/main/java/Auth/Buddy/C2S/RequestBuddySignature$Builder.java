package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class RequestBuddySignature$Builder extends Message.Builder<RequestBuddySignature>
{
  public Integer Version;

  public RequestBuddySignature$Builder()
  {
  }

  public RequestBuddySignature$Builder(RequestBuddySignature original)
  {
    super(original);
    if (original == null)
      return;
    this.Version = original.Version;
  }

  public final RequestBuddySignature$Builder Version(Integer value)
  {
    this.Version = value;
    return this;
  }

  @Override
  public final RequestBuddySignature build()
  {
    // This throws when Version is null. It is the only check standing between a caller and a
    // message with no Version.
    checkRequiredFields();
    return new RequestBuddySignature(this);
  }
}
