/*
 * Wire message with an optional tag string and version number, filled only from the separate
 * RequestAllBuddyMemData$Builder class in this package. equals compares both fields, and hashCode
 * caches their combined hash.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestAllBuddyMemData extends Message
{
  public static final String DEFAULT_TAG = "";
  public static final Integer DEFAULT_VERSION = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String Tag;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer Version;

  RequestAllBuddyMemData(RequestAllBuddyMemData$Builder builder)
  {
    super(builder);
    this.Tag = builder.Tag;
    this.Version = builder.Version;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RequestAllBuddyMemData))
      return false;
    RequestAllBuddyMemData that = (RequestAllBuddyMemData)other;
    return equals(this.Tag, that.Tag) && equals(this.Version, that.Version);
  }

  @Override
  public final int hashCode()
  {
    // For example, Tag null and Version 3 give 0 × 37 + 3 = 3, which is cached for later calls. A
    // total of 0 is recomputed every time.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.Tag != null ? this.Tag.hashCode() : 0;
      result = result * 37 + (this.Version != null ? this.Version.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
