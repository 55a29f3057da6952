package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * This is a mutable builder whose public fields can be set directly or through the chained
 * setters. Nothing is checked until build().
 */
public final class RequestAddBuddy$Builder extends Message.Builder<RequestAddBuddy>
{
  public Integer UserId;
  public String Message;
  public BuddyImportSource Type;
  public ByteString RequestId;
  public ByteString Info;
  public Integer SubType;

  public RequestAddBuddy$Builder()
  {
  }

  /**
   * This copies the fields of an existing message so it can be edited. A null original leaves an
   * empty builder after super() has run.
   */
  public RequestAddBuddy$Builder(RequestAddBuddy original)
  {
    super(original);
    if (original == null)
      return;
    this.UserId = original.UserId;
    this.Message = original.Message;
    this.Type = original.Type;
    this.RequestId = original.RequestId;
    this.Info = original.Info;
    this.SubType = original.SubType;
  }

  public final RequestAddBuddy$Builder Info(ByteString value)
  {
    this.Info = value;
    return this;
  }

  public final RequestAddBuddy$Builder Message(String value)
  {
    this.Message = value;
    return this;
  }

  public final RequestAddBuddy$Builder RequestId(ByteString value)
  {
    this.RequestId = value;
    return this;
  }

  public final RequestAddBuddy$Builder SubType(Integer value)
  {
    this.SubType = value;
    return this;
  }

  public final RequestAddBuddy$Builder Type(BuddyImportSource value)
  {
    this.Type = value;
    return this;
  }

  public final RequestAddBuddy$Builder UserId(Integer value)
  {
    this.UserId = value;
    return this;
  }

  @Override
  public final RequestAddBuddy build()
  {
    // This throws when the required UserId is null, so no RequestAddBuddy is ever built without
    // it.
    checkRequiredFields();
    return new RequestAddBuddy(this);
  }
}
