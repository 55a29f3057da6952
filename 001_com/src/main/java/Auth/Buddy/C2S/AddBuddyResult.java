/*
 * Immutable Wire protocol-buffer message with five fields, two of them required, created only
 * through its nested Builder. Callers set fields on a Builder, which starts either empty or copied
 * from an existing message, and then call build. build rejects a missing UserId or Action before
 * the package-private constructor copies every builder field into the final fields. Equality and
 * hashing cover all five fields, and the hash is cached in the inherited hashCode field after its
 * first computation.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddBuddyResult
  extends Message
{
  /**
   * Defaults for absent fields; the constructor never substitutes them, so an unset field stays
   * null.
   */
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_ACTION = Integer.valueOf(0);
  public static final BuddyImportSource DEFAULT_TYPE = BuddyImportSource.MobileImport;
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_SUBTYPE = Integer.valueOf(0);
  /**
   * Tags 1 and 2 are required, so build fails when UserId or Action is null.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32)
  public final Integer UserId;
  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.INT32)
  public final Integer Action;
  @ProtoField(tag=3, type=Message.Datatype.ENUM)
  public final BuddyImportSource Type;
  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString RequestId;
  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer SubType;

  AddBuddyResult(Builder builder)
  {
    super(builder);
    this.UserId = builder.UserId;
    this.Action = builder.Action;
    this.Type = builder.Type;
    this.RequestId = builder.RequestId;
    this.SubType = builder.SubType;
  }

  @Override
  public boolean equals(Object other)
  {
    boolean bool = true;
    if (other != this)
    {
      if (!(other instanceof AddBuddyResult)) {
        bool = false;
      } else {
        bool = equals(this.UserId, ((AddBuddyResult)other).UserId)
            && equals(this.Action, ((AddBuddyResult)other).Action)
            && equals(this.Type, ((AddBuddyResult)other).Type)
            && equals(this.RequestId, ((AddBuddyResult)other).RequestId)
            && equals(this.SubType, ((AddBuddyResult)other).SubType);
      }
    }
    return bool;
  }

  @Override
  public int hashCode()
  {
    // Zero marks the cache as empty, so a hash that works out to zero is recomputed on every call.
    // Example: UserId 1, Action 2 and the rest null give (1*37+2)*37*37*37 = 1975467.
    int result = this.hashCode;
    if (result == 0)
    {
      result = ((((this.UserId != null ? this.UserId.hashCode() : 0) * 37
          + (this.Action != null ? this.Action.hashCode() : 0)) * 37
          + (this.Type != null ? this.Type.hashCode() : 0)) * 37
          + (this.RequestId != null ? this.RequestId.hashCode() : 0)) * 37
          + (this.SubType != null ? this.SubType.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder
      extends Message.Builder<AddBuddyResult>
    {
      public Integer UserId;
      public Integer Action;
      public BuddyImportSource Type;
      public ByteString RequestId;
      public Integer SubType;

      public Builder() {}

      /**
       * Copies all fields from an existing message so one of them can be changed and the message
       * rebuilt; a null message leaves every field null.
       */
      public Builder(AddBuddyResult message)
      {
        super(message);
        if (message != null)
        {
          this.UserId = message.UserId;
          this.Action = message.Action;
          this.Type = message.Type;
          this.RequestId = message.RequestId;
          this.SubType = message.SubType;
        }
      }

      public Builder UserId(Integer UserId)
      {
        this.UserId = UserId;
        return this;
      }

      public Builder Action(Integer Action)
      {
        this.Action = Action;
        return this;
      }

      public Builder Type(BuddyImportSource Type)
      {
        this.Type = Type;
        return this;
      }

      public Builder RequestId(ByteString RequestId)
      {
        this.RequestId = RequestId;
        return this;
      }

      public Builder SubType(Integer SubType)
      {
        this.SubType = SubType;
        return this;
      }

      @Override
      public AddBuddyResult build()
      {
        // Must run before construction so that no message exists with a null required field.
        checkRequiredFields();
        return new AddBuddyResult(this);
      }
    }
}
