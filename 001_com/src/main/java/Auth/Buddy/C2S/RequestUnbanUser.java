/*
 * Immutable protobuf message pairing an optional bytes RequestId (tag 1) with a repeated int32
 * UserId list (tag 2), built through its nested Builder. Neither field is required, so build()
 * runs no required-field check. Equality and a cached hash cover both fields in tag order.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestUnbanUser
  extends Message
{
  /**
   * The constructor does not apply these defaults; an unset RequestId stays null.
   */
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString RequestId;
  @ProtoField(label=Message.Label.REPEATED, tag=2, type=Message.Datatype.INT32)
  public final List<Integer> UserId;
  
  RequestUnbanUser(Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
    // Only the list goes through immutableCopyOf; RequestId keeps the same ByteString reference
    // the builder held.
    this.UserId = immutableCopyOf(builder.UserId);
  }
  
  @Override
  public final boolean equals(Object o)
  {
    boolean bool = true;
    if (o != this)
    {
      if (!(o instanceof RequestUnbanUser)) {
        bool = false;
      } else {
        RequestUnbanUser other = (RequestUnbanUser)o;
        // Both fields must match through the null-safe equals helper; list equality is element by
        // element, in order.
        if ((!equals(this.RequestId, other.RequestId)) || (!equals(this.UserId, other.UserId))) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  @Override
  public final int hashCode()
  {
    // Cached in the inherited hashCode field, where 0 means not yet computed. Example: RequestId
    // null and UserId [2] give 0 * 37 + (31 * 1 + 2) = 33.
    int j = this.hashCode;
    int i = j;
    if (j == 0)
    {
      if (this.RequestId != null) {
        i = this.RequestId.hashCode();
      } else {
        i = 0;
      }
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

  /**
   * Mutable builder whose setters store values and lists by reference and return this for
   * chaining.
   */
  public static final class Builder
    extends Message.Builder<RequestUnbanUser>
  {
    public ByteString RequestId;
    public List<Integer> UserId;

    public Builder() {}

    public Builder(RequestUnbanUser message)
    {
      super(message);
      if (message != null)
      {
        this.RequestId = message.RequestId;
        // Copies the list into a fresh ArrayList, so editing the builder's list does not alter
        // message.UserId.
        this.UserId = (message.UserId == null ? null : new java.util.ArrayList<>(message.UserId));
      }
    }

    @Override
    public final RequestUnbanUser build()
    {
      return new RequestUnbanUser(this);
    }

    public final Builder RequestId(ByteString requestId)
    {
      this.RequestId = requestId;
      return this;
    }

    public final Builder UserId(List<Integer> userIds)
    {
      this.UserId = userIds;
      return this;
    }
  }
}
