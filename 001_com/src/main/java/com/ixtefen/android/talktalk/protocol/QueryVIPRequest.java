/*
 * Immutable protobuf request holding a single repeated field, a list of UINT32 user ids. Both
 * constructors store an unmodifiable copy of the list, and equality and hashing depend on that
 * list alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class QueryVIPRequest extends Message {

  public static final List<Integer> DEFAULT_UIDS = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REPEATED) public final List<Integer> uids;

  public QueryVIPRequest(List<Integer> uids) {
      this(new QueryVIPRequest$Builder(), uids);
  }

  QueryVIPRequest(QueryVIPRequest$Builder builder, List<Integer> uids) {
      super(builder);
    this.uids = immutableCopyOf(uids);
  }

  QueryVIPRequest(QueryVIPRequest$Builder builder) {
      this(builder, builder.uids);
  }

  public boolean equals(Object obj) {
    boolean result;
    if(obj == this) {
      result = true;
    }
    else if(!(obj instanceof QueryVIPRequest)) {
      result = false;
    }
    else {
      // Another QueryVIPRequest is equal when the two uids lists compare equal.
      result = this.equals(this.uids, ((QueryVIPRequest)obj).uids);
    }

    return result;
  }

  public int hashCode() {
    int result = this.hashCode;
    if(result == 0) {
      // A null list hashes as 1, the same as an empty list. The result is cached in the inherited
      // hashCode field.
      if(this.uids != null) {
        result = this.uids.hashCode();
      }
      else {
        result = 1;
      }

      this.hashCode = result;
    }

    return result;
  }
}
