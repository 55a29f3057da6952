package Auth.Buddy.C2S;

import com.squareup.wire.Message;

/**
 * Builder for AddBuddyResultAck; fields start null until set or copied.
 */
public final class AddBuddyResultAck$Builder
    extends Message.Builder<AddBuddyResultAck>
  {
    public Integer FromId;
    public Long MsgId;

    public AddBuddyResultAck$Builder() {}

    public AddBuddyResultAck$Builder(AddBuddyResultAck message)
    {
      super(message);
      if (message != null)
      {
        this.FromId = message.FromId;
        this.MsgId = message.MsgId;
      }
    }

    public AddBuddyResultAck$Builder FromId(Integer FromId)
    {
      this.FromId = FromId;
      return this;
    }

    public AddBuddyResultAck$Builder MsgId(Long MsgId)
    {
      this.MsgId = MsgId;
      return this;
    }

    @Override
    public AddBuddyResultAck build()
    {
      // Fails when FromId is null because tag 1 is required.
      checkRequiredFields();
      return new AddBuddyResultAck(this);
    }
  }
