package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

/**
 * The UserId setter stores the caller's list without copying it. Changes to that list before
 * build() are seen when the message copies it.
 */
public final class RequestBanUser$Builder extends Message.Builder<RequestBanUser>
{
  public ByteString RequestId;
  public List<Integer> UserId;

  public RequestBanUser$Builder()
  {
  }

  public RequestBanUser$Builder(RequestBanUser original)
  {
    super(original);
    if (original == null)
      return;
    this.RequestId = original.RequestId;
    // This takes a mutable copy, because the message's own list is immutable and could not be
    // edited through the builder.
    this.UserId = (original.UserId == null ? null : new java.util.ArrayList<>(original.UserId));
  }

  public final RequestBanUser$Builder RequestId(ByteString value)
  {
    this.RequestId = value;
    return this;
  }

  public final RequestBanUser$Builder UserId(List<Integer> value)
  {
    this.UserId = value;
    return this;
  }

  @Override
  public final RequestBanUser build()
  {
    return new RequestBanUser(this);
  }
}
