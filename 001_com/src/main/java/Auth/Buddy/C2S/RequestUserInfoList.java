/*
 * Immutable protobuf message holding a repeated list of RequestUserInfoSingle entries (tag 1), an
 * int64 RequestId (tag 2) and an int32 FieldType (tag 3), built from its nested Builder. Each
 * entry is its own message, so its required UserId is checked when that entry is built, not here.
 * Equality and a cached hash use the three fields in tag order.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestUserInfoList
  extends Message
{
  public static final Integer DEFAULT_FIELDTYPE = Integer.valueOf(0);
  public static final Long DEFAULT_REQUESTID = Long.valueOf(0L);
  public static final List<RequestUserInfoSingle> DEFAULT_REQUESTS = Collections.emptyList();
  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer FieldType;
  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long RequestId;
  /**
   * Each element is a nested RequestUserInfoSingle message, encoded under tag 1.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=1)
  public final List<RequestUserInfoSingle> Requests;
  
  RequestUserInfoList(Builder builder)
  {
    super(builder);
    // Only the list passes through immutableCopyOf. RequestId and FieldType are kept as given and
    // stay null when unset.
    this.Requests = immutableCopyOf(builder.Requests);
    this.RequestId = builder.RequestId;
    this.FieldType = builder.FieldType;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    boolean bool = true;
    if (o != this)
    {
      if (!(o instanceof RequestUserInfoList)) {
        bool = false;
      } else {
        RequestUserInfoList other = (RequestUserInfoList)o;
        // List equality is element by element, in order, so the same entries in a different order
        // make the messages unequal.
        if ((!equals(this.Requests, other.Requests)) || (!equals(this.RequestId, other.RequestId)) || (!equals(this.FieldType, other.FieldType))) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  @Override
  public final int hashCode()
  {
    // Cached in the inherited hashCode field, where 0 means not computed. Example: an empty
    // Requests list with null RequestId and FieldType gives (1 * 37 + 0) * 37 + 0 = 1369.
    int k = this.hashCode;
    int j = k;
    if (k == 0)
    {
      if (this.Requests != null) {
        j = this.Requests.hashCode();
      } else {
        j = 0;
      }
      k = j * 37;
      if (this.RequestId != null) {
        j = this.RequestId.hashCode();
      } else {
        j = 0;
      }
      int i = (k + j) * 37;
      if (this.FieldType != null) {
        j = this.FieldType.hashCode();
      } else {
        j = 0;
      }
      this.hashCode = (i + j);
      j = this.hashCode;
    }
    return j;
  }

  /**
   * Mutable builder whose setters store values and lists as given and return this. build() checks
   * no required fields.
   */
  public static final class Builder
    extends Message.Builder<RequestUserInfoList>
  {
    public Integer FieldType;
    public Long RequestId;
    public List<RequestUserInfoSingle> Requests;

    public Builder() {}

    public Builder(RequestUserInfoList message)
    {
      super(message);
      if (message != null)
      {
        // Copies the entries into a new ArrayList, so adding to or removing from the builder's
        // list does not alter message.Requests.
        this.Requests = (message.Requests == null ? null : new java.util.ArrayList<>(message.Requests));
        this.RequestId = message.RequestId;
        this.FieldType = message.FieldType;
      }
    }

    @Override
    public final RequestUserInfoList build()
    {
      return new RequestUserInfoList(this);
    }

    public final Builder FieldType(Integer fieldType)
    {
      this.FieldType = fieldType;
      return this;
    }

    public final Builder RequestId(Long requestId)
    {
      this.RequestId = requestId;
      return this;
    }

    public final Builder Requests(List<RequestUserInfoSingle> requests)
    {
      this.Requests = requests;
      return this;
    }
  }
}
