/*
 * Protobuf message with no fields. As a result, every QueryVSInfo equals every other one, and all
 * of them share hash code 0, which keeps hashing consistent with that equality.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class QueryVSInfo extends Message {

  private static final long serialVersionUID = 0L;

  QueryVSInfo(QueryVSInfo$Builder builder) {
    super(builder);
  }

  public QueryVSInfo() {
    this(new QueryVSInfo$Builder());
  }

  public boolean equals(Object obj) {
    boolean result;
    if(obj == this) {
      result = true;
    }
    else if(!(obj instanceof QueryVSInfo)) {
      result = false;
    }
    else {
      result = true;
    }

    return result;
  }

  public int hashCode() {
    return 0;
  }
}
