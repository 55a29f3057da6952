package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * This has no required fields, so build() performs no check and accepts a null RequestId.
 */
public final class RequestBlackList$Builder extends Message.Builder<RequestBlackList>
{
  public ByteString RequestId;

  public RequestBlackList$Builder()
  {
  }

  public RequestBlackList$Builder(RequestBlackList original)
  {
    super(original);
    if (original == null)
      return;
    this.RequestId = original.RequestId;
  }

  public final RequestBlackList$Builder RequestId(ByteString value)
  {
    this.RequestId = value;
    return this;
  }

  @Override
  public final RequestBlackList build()
  {
    return new RequestBlackList(this);
  }
}
