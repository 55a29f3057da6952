/*
 * Immutable protobuf message with an optional string Tag (tag 1) and a required int32 UserId (tag
 * 2). Instances are created only through RequestOneBuddyMemData$Builder. Value equality and a
 * lazily cached hash both cover the two fields in tag order.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestOneBuddyMemData
  extends Message
{
  /**
   * The constructor does not apply these defaults, so a Tag or UserId left unset on the builder
   * stays null in the message.
   */
  public static final String DEFAULT_TAG = "";
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String Tag;
  /**
   * This REQUIRED label is what makes the builder's checkRequiredFields reject a null UserId.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.INT32)
  public final Integer UserId;
  
  /**
   * Package-private, so instances come only from the builder's build().
   */
  RequestOneBuddyMemData(RequestOneBuddyMemData$Builder builder)
  {
    super(builder);
    this.Tag = builder.Tag;
    this.UserId = builder.UserId;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    boolean bool = true;
    if (o != this)
    {
      if (!(o instanceof RequestOneBuddyMemData)) {
        bool = false;
      } else {
        RequestOneBuddyMemData other = (RequestOneBuddyMemData)o;
        // Uses the inherited null-safe equals helper, so two null fields count as equal. A
        // mismatch in either field makes the messages unequal.
        if ((!equals(this.Tag, other.Tag)) || (!equals(this.UserId, other.UserId))) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  @Override
  public final int hashCode()
  {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. The
    // work therefore runs once, unless the real hash is 0 (e.g. Tag null and UserId 0), in which
    // case it is recomputed on every call.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      if (this.Tag != null) {
        i = this.Tag.hashCode();
      } else {
        i = 0;
      }
      // Example: Tag null and UserId 5 give 0 * 37 + 5 = 5.
      j = i * 37;
      if (this.UserId != null) {
        i = this.UserId.hashCode();
      } else {
        i = 0;
      }
      this.hashCode = (j + i);
      i = this.hashCode;
    }
    return i;
  }
}
