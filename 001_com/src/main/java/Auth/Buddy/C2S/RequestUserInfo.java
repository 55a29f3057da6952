/*
 * Immutable protobuf message with six optional scalar fields tagged 1 to 6, created through its
 * nested Builder. The fields are declared out of tag order, but the constructor, copy constructor,
 * equals and hashCode all walk them in tag order. No field is required, so build() checks nothing
 * before constructing.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestUserInfo
  extends Message
{
  /**
   * The constructor does not apply these defaults; any field left unset on the builder stays null
   * in the message.
   */
  public static final Boolean DEFAULT_NOSIGNATURE = Boolean.valueOf(false);
  public static final String DEFAULT_NAME = "";
  public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
  public static final String DEFAULT_UNIQUEID = "";
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_USERINFO2VERSION = Integer.valueOf(0);
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String Name;
  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer RequestId;
  @ProtoField(tag=4, type=Message.Datatype.BOOL)
  public final Boolean NoSignature;
  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public final String UniqueId;
  @ProtoField(tag=6, type=Message.Datatype.INT32)
  public final Integer UserInfo2Version;
  /**
   * UserId carries tag 2 even though it is declared last. The tag, not the declaration order,
   * fixes its place on the wire.
   */
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer UserId;
  
  /**
   * Copies each field from the builder as given; nothing is validated or defaulted.
   */
  RequestUserInfo(Builder builder)
  {
    super(builder);
    this.Name = builder.Name;
    this.UserId = builder.UserId;
    this.RequestId = builder.RequestId;
    this.NoSignature = builder.NoSignature;
    this.UniqueId = builder.UniqueId;
    this.UserInfo2Version = builder.UserInfo2Version;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    boolean bool = true;
    if (o != this)
    {
      if (!(o instanceof RequestUserInfo)) {
        bool = false;
      } else {
        RequestUserInfo other = (RequestUserInfo)o;
        // All six fields must match through the null-safe equals helper, and the first mismatch
        // short-circuits the rest.
        if ((!equals(this.Name, other.Name)) || (!equals(this.UserId, other.UserId)) || (!equals(this.RequestId, other.RequestId)) || (!equals(this.NoSignature, other.NoSignature)) || (!equals(this.UniqueId, other.UniqueId)) || (!equals(this.UserInfo2Version, other.UserInfo2Version))) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  @Override
  public final int hashCode()
  {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. k and
    // j swap roles at each step. Every step multiplies the running total by 37 before adding the
    // next field's hash, using 0 for a null field.
    int k = this.hashCode;
    int j = k;
    if (k == 0)
    {
      if (this.Name != null) {
        j = this.Name.hashCode();
      } else {
        j = 0;
      }
      k = j * 37;
      if (this.UserId != null) {
        j = this.UserId.hashCode();
      } else {
        j = 0;
      }
      // Worked example: with only UserId = 3 set, the hash is 3 * 37^4 = 3 * 1874161 = 5622483.
      j = (k + j) * 37;
      if (this.RequestId != null) {
        k = this.RequestId.hashCode();
      } else {
        k = 0;
      }
      k = (j + k) * 37;
      if (this.NoSignature != null) {
        j = this.NoSignature.hashCode();
      } else {
        j = 0;
      }
      j = (k + j) * 37;
      if (this.UniqueId != null) {
        k = this.UniqueId.hashCode();
      } else {
        k = 0;
      }
      k = (j + k) * 37;
      if (this.UserInfo2Version != null) {
        j = this.UserInfo2Version.hashCode();
      } else {
        j = 0;
      }
      this.hashCode = (k + j);
      j = this.hashCode;
    }
    return j;
  }

  /**
   * Mutable builder whose setters assign without validation and return this. build() does no
   * required-field check.
   */
  public static final class Builder
    extends Message.Builder<RequestUserInfo>
  {
    public Boolean NoSignature;
    public String Name;
    public Integer RequestId;
    public String UniqueId;
    public Integer UserId;
    public Integer UserInfo2Version;

    public Builder() {}

    /**
     * Copies all six fields from an existing message. A null message leaves them all null.
     */
    public Builder(RequestUserInfo message)
    {
      super(message);
      if (message != null)
      {
        this.Name = message.Name;
        this.UserId = message.UserId;
        this.RequestId = message.RequestId;
        this.NoSignature = message.NoSignature;
        this.UniqueId = message.UniqueId;
        this.UserInfo2Version = message.UserInfo2Version;
      }
    }

    @Override
    public final RequestUserInfo build()
    {
      return new RequestUserInfo(this);
    }

    public final Builder Name(String name)
    {
      this.Name = name;
      return this;
    }

    public final Builder NoSignature(Boolean noSignature)
    {
      this.NoSignature = noSignature;
      return this;
    }

    public final Builder RequestId(Integer requestId)
    {
      this.RequestId = requestId;
      return this;
    }

    public final Builder UniqueId(String uniqueId)
    {
      this.UniqueId = uniqueId;
      return this;
    }

    public final Builder UserId(Integer userId)
    {
      this.UserId = userId;
      return this;
    }

    public final Builder UserInfo2Version(Integer userInfo2Version)
    {
      this.UserInfo2Version = userInfo2Version;
      return this;
    }
  }
}
