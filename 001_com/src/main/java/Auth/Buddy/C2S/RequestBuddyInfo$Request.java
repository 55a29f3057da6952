package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Type here is a plain INT32, not the BuddyImportSource enum used by RequestAddBuddy.
 */
public final class RequestBuddyInfo$Request extends Message
{
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

  /**
   * Both fields are required, so after build() neither UserId nor Type is null.
   */
  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer UserId;

  @ProtoField(tag=2, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer Type;

  RequestBuddyInfo$Request(RequestBuddyInfo$Request$Builder builder)
  {
    super(builder);
    this.UserId = builder.UserId;
    this.Type = builder.Type;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RequestBuddyInfo$Request))
      return false;
    RequestBuddyInfo$Request that = (RequestBuddyInfo$Request)other;
    return equals(this.UserId, that.UserId) && equals(this.Type, that.Type);
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // For example, UserId 3 and Type 1 give 3*37+1 = 112, and that value is cached after the
      // first call.
      result = this.UserId != null ? this.UserId.hashCode() : 0;
      result = result * 37 + (this.Type != null ? this.Type.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
