/*
 * Wire message carrying a repeated list of user ids, assembled through its nested Builder and
 * passed through immutableCopyOf by the constructor. equals and hashCode depend on that list
 * alone, so the order of ids matters to both.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestLocationParam extends Message
{
  public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();

  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REPEATED)
  public final List<Integer> UserIds;

  RequestLocationParam(Builder builder)
  {
    super(builder);
    this.UserIds = immutableCopyOf(builder.UserIds);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RequestLocationParam))
      return false;
    return equals(this.UserIds, ((RequestLocationParam)other).UserIds);
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.UserIds != null ? this.UserIds.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RequestLocationParam>
  {
    public List<Integer> UserIds;

    public Builder()
    {
    }

    public Builder(RequestLocationParam original)
    {
      super(original);
      if (original == null)
        return;
      // A fresh ArrayList keeps edits made through this builder off the original message's list,
      // whereas the UserIds setter stores the caller's list object unchanged.
      this.UserIds = (original.UserIds == null ? null : new java.util.ArrayList<>(original.UserIds));
    }

    public final Builder UserIds(List<Integer> value)
    {
      this.UserIds = value;
      return this;
    }

    @Override
    public final RequestLocationParam build()
    {
      // No field is REQUIRED here, so build() checks nothing before construction.
      return new RequestLocationParam(this);
    }
  }
}
