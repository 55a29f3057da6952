/*
 * Wire message asking about a batch of users: a repeated list of nested Request entries, each
 * pairing a user id with a type number, plus an optional numeric request id. Each Request is made
 * with its own Builder, whose build() enforces both of its REQUIRED fields. The finished entries
 * are then handed to the outer Builder as a list. The outer build() runs no required-field check,
 * and the constructor passes the list through immutableCopyOf.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestBuddyInfo extends Message
{
  public static final List<Request> DEFAULT_REQUESTS = Collections.emptyList();
  public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);

  /**
   * The elements are nested Request messages, so, unlike the scalar fields, no Datatype is listed.
   */
  @ProtoField(tag=1, label=Message.Label.REPEATED)
  public final List<Request> Requests;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer RequestId;

  RequestBuddyInfo(Builder builder)
  {
    super(builder);
    this.Requests = immutableCopyOf(builder.Requests);
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RequestBuddyInfo))
      return false;
    RequestBuddyInfo that = (RequestBuddyInfo)other;
    return equals(this.Requests, that.Requests) && equals(this.RequestId, that.RequestId);
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // List.hashCode folds in each Request's hashCode in order, so the same entries in a
      // different order usually hash differently. equals, through List.equals, treats such
      // messages as unequal.
      result = this.Requests != null ? this.Requests.hashCode() : 0;
      result = result * 37 + (this.RequestId != null ? this.RequestId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RequestBuddyInfo>
  {
    public List<Request> Requests;
    public Integer RequestId;

    public Builder()
    {
    }

    public Builder(RequestBuddyInfo original)
    {
      super(original);
      if (original == null)
        return;
      // The builder gets its own ArrayList, so adding entries to it cannot change the original
      // message's list.
      this.Requests = (original.Requests == null ? null : new java.util.ArrayList<>(original.Requests));
      this.RequestId = original.RequestId;
    }

    public final Builder RequestId(Integer value)
    {
      this.RequestId = value;
      return this;
    }

    public final Builder Requests(List<Request> value)
    {
      this.Requests = value;
      return this;
    }

    @Override
    public final RequestBuddyInfo build()
    {
      return new RequestBuddyInfo(this);
    }
  }

  public static final class Request extends Message
  {
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

    @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(tag=2, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer Type;

    Request(Builder builder)
    {
      super(builder);
      this.UserId = builder.UserId;
      this.Type = builder.Type;
    }

    @Override
    public final boolean equals(Object other)
    {
      if (other == this)
        return true;
      if (!(other instanceof Request))
        return false;
      Request that = (Request)other;
      return equals(this.UserId, that.UserId) && equals(this.Type, that.Type);
    }

    @Override
    public final int hashCode()
    {
      int result = this.hashCode;
      if (result == 0)
      {
        // For example, UserId 7 and Type 2 give 7 × 37 + 2 = 261.
        result = this.UserId != null ? this.UserId.hashCode() : 0;
        result = result * 37 + (this.Type != null ? this.Type.hashCode() : 0);
        this.hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Request>
    {
      public Integer UserId;
      public Integer Type;

      public Builder()
      {
      }

      public Builder(Request original)
      {
        super(original);
        if (original == null)
          return;
        this.UserId = original.UserId;
        this.Type = original.Type;
      }

      public final Builder Type(Integer value)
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
      public final Request build()
      {
        // Both UserId and Type are REQUIRED, so an entry missing either is rejected here, before
        // it can join an outer Requests list.
        checkRequiredFields();
        return new Request(this);
      }
    }
  }
}
