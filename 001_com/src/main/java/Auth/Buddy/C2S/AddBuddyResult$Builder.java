package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable builder for AddBuddyResult; setters return this so calls can be chained.
 */
public final class AddBuddyResult$Builder
    extends Message.Builder<AddBuddyResult>
  {
    public Integer UserId;
    public Integer Action;
    public BuddyImportSource Type;
    public ByteString RequestId;
    public Integer SubType;

    public AddBuddyResult$Builder() {}

    /**
     * Copies every field from an existing message; a null message leaves all fields null.
     */
    public AddBuddyResult$Builder(AddBuddyResult message)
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

    public AddBuddyResult$Builder UserId(Integer UserId)
    {
      this.UserId = UserId;
      return this;
    }

    public AddBuddyResult$Builder Action(Integer Action)
    {
      this.Action = Action;
      return this;
    }

    public AddBuddyResult$Builder Type(BuddyImportSource Type)
    {
      this.Type = Type;
      return this;
    }

    public AddBuddyResult$Builder RequestId(ByteString RequestId)
    {
      this.RequestId = RequestId;
      return this;
    }

    public AddBuddyResult$Builder SubType(Integer SubType)
    {
      this.SubType = SubType;
      return this;
    }

    @Override
    public AddBuddyResult build()
    {
      // Throws if UserId or Action is still null, since both are marked required.
      checkRequiredFields();
      return new AddBuddyResult(this);
    }
  }
