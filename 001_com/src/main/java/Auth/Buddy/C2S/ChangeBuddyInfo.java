/*
 * Immutable Wire message holding an optional request id, buddy id and nickname, created through
 * its Builder. Every field is optional, so build skips the required-field check, and any
 * combination of fields produces a message, including all null. Equality compares the three fields
 * in order, and hashCode caches its result in the inherited field once that result is nonzero.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeBuddyInfo
  extends Message
{
  /**
   * These defaults are declared for readers of the message; the constructor keeps builder values
   * as given, nulls included.
   */
  public static final String DEFAULT_NICKNAME = "";
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_BUDDYID = Integer.valueOf(0);
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString RequestId;
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer BuddyId;
  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String Nickname;

  ChangeBuddyInfo(Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
    this.BuddyId = builder.BuddyId;
    this.Nickname = builder.Nickname;
  }

  @Override
  public boolean equals(Object other)
  {
    boolean bool = true;
    if (other != this)
    {
      if (!(other instanceof ChangeBuddyInfo)) {
        bool = false;
      } else {
        bool = equals(this.RequestId, ((ChangeBuddyInfo)other).RequestId)
            && equals(this.BuddyId, ((ChangeBuddyInfo)other).BuddyId)
            && equals(this.Nickname, ((ChangeBuddyInfo)other).Nickname);
      }
    }
    return bool;
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Nulls count as 0: RequestId null, BuddyId 7 and Nickname null give (0*37+7)*37+0 = 259.
      result = ((this.RequestId != null ? this.RequestId.hashCode() : 0) * 37
          + (this.BuddyId != null ? this.BuddyId.hashCode() : 0)) * 37
          + (this.Nickname != null ? this.Nickname.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder
      extends Message.Builder<ChangeBuddyInfo>
    {
      public ByteString RequestId;
      public Integer BuddyId;
      public String Nickname;

      public Builder() {}

      /**
       * Copies the three fields from an existing message; passing null starts from all-null
       * fields.
       */
      public Builder(ChangeBuddyInfo message)
      {
        super(message);
        if (message != null)
        {
          this.RequestId = message.RequestId;
          this.BuddyId = message.BuddyId;
          this.Nickname = message.Nickname;
        }
      }

      public Builder RequestId(ByteString RequestId)
      {
        this.RequestId = RequestId;
        return this;
      }

      public Builder BuddyId(Integer BuddyId)
      {
        this.BuddyId = BuddyId;
        return this;
      }

      public Builder Nickname(String Nickname)
      {
        this.Nickname = Nickname;
        return this;
      }

      @Override
      public ChangeBuddyInfo build()
      {
        // There is no checkRequiredFields call here, since no field is marked required.
        return new ChangeBuddyInfo(this);
      }
    }
}
