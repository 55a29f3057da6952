/*
 * Immutable protobuf request carrying an optional request id and a repeated list of UINT32 user
 * ids. The public constructor and the builder path both reach the three-argument constructor,
 * which keeps an unmodifiable copy of the id list. equals and hashCode use both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class QuerySettingRequest extends Message {

  public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
  public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message.Datatype.UINT32) public final Integer RequestId;
  @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REPEATED) public final List<Integer> UserId;

  public QuerySettingRequest(Integer RequestId, List<Integer> UserId) {
      this(new QuerySettingRequest$Builder(), RequestId, UserId);
  }

  QuerySettingRequest(QuerySettingRequest$Builder builder, Integer RequestId, List<Integer> UserId) {
      super(builder);
    this.RequestId = RequestId;
    // The copy means later changes to the list passed in cannot change this request.
    this.UserId = immutableCopyOf(UserId);
  }

  QuerySettingRequest(QuerySettingRequest$Builder builder) {
      this(builder, builder.RequestId, builder.UserId);
  }

  public boolean equals(Object obj) {
    boolean result = true;
    if(obj != this) {
      if(!(obj instanceof QuerySettingRequest)) {
        result = false;
      }
      else if(!this.equals(this.RequestId, ((QuerySettingRequest)obj).RequestId)) {
        result = false;
      }
      else if(!this.equals(this.UserId, ((QuerySettingRequest)obj).UserId)) {
        result = false;
      }
    }

    return result;
  }

  public int hashCode() {
    int result = this.hashCode;
    if(result == 0) {
      int requestIdHash = this.RequestId != null ? this.RequestId.hashCode() : 0;
      result = this.UserId != null ? this.UserId.hashCode() : 1;
      // Example: RequestId 0 with UserId holding only 7 gives 0 * 37 + 38 = 38, since a
      // one-element list hashes as 31 + 7. The result is cached in the inherited hashCode field.
      result = requestIdHash * 37 + result;
      this.hashCode = result;
    }

    return result;
  }
}
