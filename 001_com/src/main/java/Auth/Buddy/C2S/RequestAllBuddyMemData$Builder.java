/*
 * Top-level builder for RequestAllBuddyMemData: the copy constructor seeds Tag and Version from an
 * existing message, and the chained setters overwrite them. build() passes this builder to the
 * message's package-private constructor.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class RequestAllBuddyMemData$Builder extends Message.Builder<RequestAllBuddyMemData>
{
  public String Tag;
  public Integer Version;

  public RequestAllBuddyMemData$Builder()
  {
  }

  public RequestAllBuddyMemData$Builder(RequestAllBuddyMemData original)
  {
    super(original);
    if (original == null)
      return;
    this.Tag = original.Tag;
    this.Version = original.Version;
  }

  public final RequestAllBuddyMemData$Builder Tag(String value)
  {
    this.Tag = value;
    return this;
  }

  public final RequestAllBuddyMemData$Builder Version(Integer value)
  {
    this.Version = value;
    return this;
  }

  @Override
  public final RequestAllBuddyMemData build()
  {
    // Both fields are optional, so nothing is checked before construction.
    return new RequestAllBuddyMemData(this);
  }
}
