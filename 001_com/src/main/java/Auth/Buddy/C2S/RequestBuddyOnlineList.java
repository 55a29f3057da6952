/*
 * Wire message carrying only an optional integer request id, built through its nested Builder.
 * equals and hashCode depend on that id alone.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBuddyOnlineList extends Message
{
  /**
   * The constructor does not apply this default of 0, so a message built without a request id
   * holds null, not 0.
   */
  public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer RequestId;

  RequestBuddyOnlineList(Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RequestBuddyOnlineList))
      return false;
    return equals(this.RequestId, ((RequestBuddyOnlineList)other).RequestId);
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Integer.hashCode is the value itself, so request id 42 hashes to 42. Id 0 or a null id
      // yields 0 and is recomputed on each call.
      result = this.RequestId != null ? this.RequestId.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RequestBuddyOnlineList>
  {
    public Integer RequestId;

    public Builder()
    {
    }

    public Builder(RequestBuddyOnlineList original)
    {
      super(original);
      if (original == null)
        return;
      this.RequestId = original.RequestId;
    }

    public final Builder RequestId(Integer value)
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
}
