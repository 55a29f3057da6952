/*
 * Wire message holding a single optional byte-string request id, built through its nested Builder.
 * equals compares only that id, and hashCode caches its hash.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBlackList extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString RequestId;

  RequestBlackList(Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RequestBlackList))
      return false;
    return equals(this.RequestId, ((RequestBlackList)other).RequestId);
  }

  @Override
  public final int hashCode()
  {
    // With RequestId null the hash is 0, which reads as "not yet computed", so it is recomputed on
    // every call instead of cached.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.RequestId != null ? this.RequestId.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RequestBlackList>
  {
    public ByteString RequestId;

    public Builder()
    {
    }

    public Builder(RequestBlackList original)
    {
      super(original);
      if (original == null)
        return;
      this.RequestId = original.RequestId;
    }

    public final Builder RequestId(ByteString value)
    {
      this.RequestId = value;
      return this;
    }

    @Override
    public final RequestBlackList build()
    {
      // No required-field check runs, so a builder with no RequestId set produces a message whose
      // RequestId is null.
      return new RequestBlackList(this);
    }
  }
}
