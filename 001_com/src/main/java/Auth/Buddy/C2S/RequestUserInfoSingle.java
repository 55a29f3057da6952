/*
 * Immutable protobuf message for a single user entry: a required int32 UserId (tag 1) and an
 * optional int32 Version (tag 2). Its nested Builder refuses to build while UserId is null.
 * RequestUserInfoList carries a repeated list of these.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestUserInfoSingle
  extends Message
{
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
  /**
   * This REQUIRED label is what the builder's checkRequiredFields enforces.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32)
  public final Integer UserId;
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer Version;
  
  RequestUserInfoSingle(Builder builder)
  {
    super(builder);
    this.UserId = builder.UserId;
    this.Version = builder.Version;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    boolean bool = true;
    if (o != this)
    {
      if (!(o instanceof RequestUserInfoSingle)) {
        bool = false;
      } else {
        RequestUserInfoSingle other = (RequestUserInfoSingle)o;
        // Both fields are compared with the null-safe equals helper, so a null Version matches
        // only another null Version.
        if ((!equals(this.UserId, other.UserId)) || (!equals(this.Version, other.Version))) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  @Override
  public final int hashCode()
  {
    // Cached in the inherited hashCode field, where 0 means not computed. Example: UserId 7 and
    // Version 2 give 7 * 37 + 2 = 261. UserId 0 with a null Version hashes to 0, so it is
    // recomputed on every call.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      if (this.UserId != null) {
        i = this.UserId.hashCode();
      } else {
        i = 0;
      }
      int k = i * 37;
      if (this.Version != null) {
        i = this.Version.hashCode();
      } else {
        i = 0;
      }
      this.hashCode = (k + i);
      i = this.hashCode;
    }
    return i;
  }

  public static final class Builder
    extends Message.Builder<RequestUserInfoSingle>
  {
    public Integer UserId;
    public Integer Version;

    public Builder() {}

    public Builder(RequestUserInfoSingle message)
    {
      super(message);
      if (message != null)
      {
        this.UserId = message.UserId;
        this.Version = message.Version;
      }
    }

    @Override
    public final RequestUserInfoSingle build()
    {
      // Stops the build while UserId is null, so no RequestUserInfoSingle is constructed without
      // it.
      checkRequiredFields();
      return new RequestUserInfoSingle(this);
    }

    /**
     * Setters assign without checks and return this for chaining; UserId must be set before
     * build().
     */
    public final Builder UserId(Integer userId)
    {
      this.UserId = userId;
      return this;
    }

    public final Builder Version(Integer version)
    {
      this.Version = version;
      return this;
    }
  }
}
