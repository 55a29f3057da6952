package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for ChangeBuddyInfo; setters store values as given and return this.
 */
public final class ChangeBuddyInfo$Builder
    extends Message.Builder<ChangeBuddyInfo>
  {
    public ByteString RequestId;
    public Integer BuddyId;
    public String Nickname;

    public ChangeBuddyInfo$Builder() {}

    /**
     * A null message leaves all three fields null.
     */
    public ChangeBuddyInfo$Builder(ChangeBuddyInfo message)
    {
      super(message);
      if (message != null)
      {
        this.RequestId = message.RequestId;
        this.BuddyId = message.BuddyId;
        this.Nickname = message.Nickname;
      }
    }

    public ChangeBuddyInfo$Builder RequestId(ByteString RequestId)
    {
      this.RequestId = RequestId;
      return this;
    }

    public ChangeBuddyInfo$Builder BuddyId(Integer BuddyId)
    {
      this.BuddyId = BuddyId;
      return this;
    }

    public ChangeBuddyInfo$Builder Nickname(String Nickname)
    {
      this.Nickname = Nickname;
      return this;
    }

    @Override
    public ChangeBuddyInfo build()
    {
      // No required-field check, since every field in ChangeBuddyInfo is optional.
      return new ChangeBuddyInfo(this);
    }
  }
