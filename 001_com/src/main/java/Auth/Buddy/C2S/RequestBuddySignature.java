/*
 * Wire message carrying one REQUIRED version number. The nested Builder collects it, build()
 * verifies it is present, and the package-private constructor copies it into a final field.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBuddySignature extends Message
{
  public static final Integer DEFAULT_VERSION = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer Version;

  RequestBuddySignature(Builder builder)
  {
    super(builder);
    this.Version = builder.Version;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RequestBuddySignature))
      return false;
    return equals(this.Version, ((RequestBuddySignature)other).Version);
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // The hash equals the version itself, so version 12 hashes to 12. Version 0 computes to 0
      // and so is recomputed on every call.
      result = this.Version != null ? this.Version.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RequestBuddySignature>
  {
    public Integer Version;

    public Builder()
    {
    }

    public Builder(RequestBuddySignature original)
    {
      super(original);
      if (original == null)
        return;
      this.Version = original.Version;
    }

    public final Builder Version(Integer value)
    {
      this.Version = value;
      return this;
    }

    @Override
    public final RequestBuddySignature build()
    {
      // Since Version is REQUIRED, a builder whose Version is still null is refused here.
      checkRequiredFields();
      return new RequestBuddySignature(this);
    }
  }
}
