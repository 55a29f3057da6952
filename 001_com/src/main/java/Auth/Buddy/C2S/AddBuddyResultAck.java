/*
 * Immutable Wire message with a required int32 FromId and an optional int64 MsgId, created through
 * its Builder. build checks that FromId is set before the constructor copies both builder fields.
 * Equality compares both fields, and the hash is cached after its first computation.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddBuddyResultAck
  extends Message
{
  public static final Integer DEFAULT_FROMID = Integer.valueOf(0);
  /**
   * The constructor does not apply this default, so an unset MsgId stays null rather than becoming
   * 0.
   */
  public static final Long DEFAULT_MSGID = Long.valueOf(0L);
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32)
  public final Integer FromId;
  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long MsgId;

  AddBuddyResultAck(Builder builder)
  {
    super(builder);
    this.FromId = builder.FromId;
    this.MsgId = builder.MsgId;
  }

  @Override
  public boolean equals(Object other)
  {
    boolean bool = true;
    if (other != this)
    {
      if (!(other instanceof AddBuddyResultAck)) {
        bool = false;
      } else {
        bool = equals(this.FromId, ((AddBuddyResultAck)other).FromId)
            && equals(this.MsgId, ((AddBuddyResultAck)other).MsgId);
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
      // Null counts as 0, so FromId 5 gives 5*37 = 185 whether MsgId is null or 0.
      result = (this.FromId != null ? this.FromId.hashCode() : 0) * 37
          + (this.MsgId != null ? this.MsgId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder
      extends Message.Builder<AddBuddyResultAck>
    {
      public Integer FromId;
      public Long MsgId;

      public Builder() {}

      /**
       * A null message yields an empty Builder.
       */
      public Builder(AddBuddyResultAck message)
      {
        super(message);
        if (message != null)
        {
          this.FromId = message.FromId;
          this.MsgId = message.MsgId;
        }
      }

      public Builder FromId(Integer FromId)
      {
        this.FromId = FromId;
        return this;
      }

      public Builder MsgId(Long MsgId)
      {
        this.MsgId = MsgId;
        return this;
      }

      @Override
      public AddBuddyResultAck build()
      {
        // Fails when FromId is null; MsgId may be left unset.
        checkRequiredFields();
        return new AddBuddyResultAck(this);
      }
    }
}
