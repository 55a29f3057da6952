/*
 * Wire message with a single optional integer request id, created only through
 * RequestBuddySimpleInfoList$Builder. That separate builder class's build() calls the
 * package-private constructor below.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBuddySimpleInfoList extends Message
{
  public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer RequestId;

  RequestBuddySimpleInfoList(RequestBuddySimpleInfoList$Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RequestBuddySimpleInfoList))
      return false;
    return equals(this.RequestId, ((RequestBuddySimpleInfoList)other).RequestId);
  }

  @Override
  public final int hashCode()
  {
    // For example, request id 9 hashes to 9 and is cached. A null id gives 0, which is treated as
    // uncached and recomputed.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.RequestId != null ? this.RequestId.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }
}
