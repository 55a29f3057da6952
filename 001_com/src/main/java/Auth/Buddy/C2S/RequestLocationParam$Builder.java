package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.List;

/**
 * UserIds stores the caller's list by reference until build(), and build() performs no
 * required-field check.
 */
public final class RequestLocationParam$Builder extends Message.Builder<RequestLocationParam>
{
  public List<Integer> UserIds;

  public RequestLocationParam$Builder()
  {
  }

  public RequestLocationParam$Builder(RequestLocationParam original)
  {
    super(original);
    if (original == null)
      return;
    // A mutable copy of the original's immutable list, so ids can be added or removed before
    // rebuilding.
    this.UserIds = (original.UserIds == null ? null : new java.util.ArrayList<>(original.UserIds));
  }

  public final RequestLocationParam$Builder UserIds(List<Integer> value)
  {
    this.UserIds = value;
    return this;
  }

  @Override
  public final RequestLocationParam build()
  {
    return new RequestLocationParam(this);
  }
}
