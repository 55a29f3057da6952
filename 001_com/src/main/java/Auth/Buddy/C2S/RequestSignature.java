/*
 * Immutable protobuf message carrying a repeated int32 UserId list (tag 1), created only from
 * RequestSignature$Builder. Equality and the cached hash depend on that single list.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestSignature
  extends Message
{
  /**
   * The constructor does not apply this value; it names the empty state of the repeated field.
   */
  public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
  @ProtoField(label=Message.Label.REPEATED, tag=1, type=Message.Datatype.INT32)
  public final List<Integer> UserId;
  
  RequestSignature(RequestSignature$Builder builder)
  {
    super(builder);
    // The builder's list is passed through immutableCopyOf instead of being stored as given.
    this.UserId = immutableCopyOf(builder.UserId);
  }
  
  @Override
  public final boolean equals(Object o)
  {
    boolean bool = true;
    if (o != this)
    {
      if (!(o instanceof RequestSignature)) {
        bool = false;
      } else {
        // Messages are equal when their lists are equal, which for List means the same elements in
        // the same order.
        bool = equals(this.UserId, ((RequestSignature)o).UserId);
      }
    }
    return bool;
  }
  
  @Override
  public final int hashCode()
  {
    // The hash is the list's own hashCode, cached in the inherited field where 0 means not
    // computed. For example, an empty list gives 1, and [5] gives 31 * 1 + 5 = 36.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      if (this.UserId != null) {
        i = this.UserId.hashCode();
      } else {
        i = 0;
      }
      this.hashCode = i;
      i = this.hashCode;
    }
    return i;
  }
}
