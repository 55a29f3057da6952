/*
 * Client-to-server Wire protobuf message carrying a target user id plus optional text, an
 * import-source enum, two byte blobs and a subtype number. Callers fill the nested Builder through
 * its chained setters. build() then checks required fields and hands itself to the package-private
 * constructor, which copies each field into a final slot. equals and hashCode cover all six
 * fields, and the hash is computed lazily and cached in the inherited hashCode field.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestAddBuddy extends Message
{
  /**
   * The constructor does not apply the DEFAULT_ constants, so a field the builder never set stays
   * null in the built message.
   */
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final String DEFAULT_MESSAGE = "";
  public static final BuddyImportSource DEFAULT_TYPE = BuddyImportSource.MobileImport;
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final ByteString DEFAULT_INFO = ByteString.EMPTY;
  public static final Integer DEFAULT_SUBTYPE = Integer.valueOf(0);

  /**
   * Annotations in this class spell out com.squareup.wire.Message in full because the field named
   * Message obscures the type name here, so a plain Message.Datatype would resolve to that field.
   */
  @ProtoField(tag=1, type=com.squareup.wire.Message.Datatype.INT32, label=com.squareup.wire.Message.Label.REQUIRED)
  public final Integer UserId;

  @ProtoField(tag=2, type=com.squareup.wire.Message.Datatype.STRING)
  public final String Message;

  @ProtoField(tag=3, type=com.squareup.wire.Message.Datatype.ENUM)
  public final BuddyImportSource Type;

  @ProtoField(tag=4, type=com.squareup.wire.Message.Datatype.BYTES)
  public final ByteString RequestId;

  @ProtoField(tag=5, type=com.squareup.wire.Message.Datatype.BYTES)
  public final ByteString Info;

  @ProtoField(tag=6, type=com.squareup.wire.Message.Datatype.INT32)
  public final Integer SubType;

  RequestAddBuddy(Builder builder)
  {
    super(builder);
    this.UserId = builder.UserId;
    this.Message = builder.Message;
    this.Type = builder.Type;
    this.RequestId = builder.RequestId;
    this.Info = builder.Info;
    this.SubType = builder.SubType;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RequestAddBuddy))
      return false;
    RequestAddBuddy that = (RequestAddBuddy)other;
    return equals(this.UserId, that.UserId) && equals(this.Message, that.Message) && equals(this.Type, that.Type) && equals(this.RequestId, that.RequestId) && equals(this.Info, that.Info) && equals(this.SubType, that.SubType);
  }

  @Override
  public final int hashCode()
  {
    // A cached value of 0 means not yet computed. For example, UserId 5 with every other field
    // null gives 5, then five multiplications by 37, so 5 × 37^5 = 346719785 is cached. A message
    // whose hash works out to 0 is recomputed on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.UserId != null ? this.UserId.hashCode() : 0;
      result = result * 37 + (this.Message != null ? this.Message.hashCode() : 0);
      result = result * 37 + (this.Type != null ? this.Type.hashCode() : 0);
      result = result * 37 + (this.RequestId != null ? this.RequestId.hashCode() : 0);
      result = result * 37 + (this.Info != null ? this.Info.hashCode() : 0);
      result = result * 37 + (this.SubType != null ? this.SubType.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RequestAddBuddy>
  {
    public Integer UserId;
    public String Message;
    public BuddyImportSource Type;
    public ByteString RequestId;
    public ByteString Info;
    public Integer SubType;

    public Builder()
    {
    }

    public Builder(RequestAddBuddy original)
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

    public final Builder Info(ByteString value)
    {
      this.Info = value;
      return this;
    }

    public final Builder Message(String value)
    {
      this.Message = value;
      return this;
    }

    public final Builder RequestId(ByteString value)
    {
      this.RequestId = value;
      return this;
    }

    public final Builder SubType(Integer value)
    {
      this.SubType = value;
      return this;
    }

    public final Builder Type(BuddyImportSource value)
    {
      this.Type = value;
      return this;
    }

    public final Builder UserId(Integer value)
    {
      this.UserId = value;
      return this;
    }

    @Override
    public final RequestAddBuddy build()
    {
      // UserId is the only REQUIRED field, so a builder without it is rejected here before any
      // message is created.
      checkRequiredFields();
      return new RequestAddBuddy(this);
    }
  }
}
