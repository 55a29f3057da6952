/*
 * Wire message naming one or more user ids under a byte-string request id. The nested Builder
 * collects both, and build() constructs the message without a required-field check, since neither
 * field is REQUIRED. The constructor passes the repeated UserId list through immutableCopyOf,
 * while RequestId is stored as given.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestBanUser extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  /**
   * Despite its singular name, UserId holds a list. DEFAULT_USERID is an empty list, and the
   * constructor does not apply it.
   */
  public static final List<Integer> DEFAULT_USERID = Collections.emptyList();

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString RequestId;

  @ProtoField(tag=2, type=Message.Datatype.INT32, label=Message.Label.REPEATED)
  public final List<Integer> UserId;

  RequestBanUser(Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
    this.UserId = immutableCopyOf(builder.UserId);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RequestBanUser))
      return false;
    RequestBanUser that = (RequestBanUser)other;
    return equals(this.RequestId, that.RequestId) && equals(this.UserId, that.UserId);
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.RequestId != null ? this.RequestId.hashCode() : 0;
      result = result * 37 + (this.UserId != null ? this.UserId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RequestBanUser>
  {
    public ByteString RequestId;
    public List<Integer> UserId;

    public Builder()
    {
    }

    public Builder(RequestBanUser original)
    {
      super(original);
      if (original == null)
        return;
      this.RequestId = original.RequestId;
      // Copying into a new ArrayList keeps edits to this builder's list away from the original
      // message's list. The UserId setter, by contrast, keeps the caller's list object as it is.
      this.UserId = (original.UserId == null ? null : new java.util.ArrayList<>(original.UserId));
    }

    public final Builder RequestId(ByteString value)
    {
      this.RequestId = value;
      return this;
    }

    public final Builder UserId(List<Integer> value)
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
}
