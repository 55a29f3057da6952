/*
 * Immutable reply carrying the request id it answers, a list of Circle messages and a version.
 * request_id and version are required, and the list is repeated. It is built only through
 * CirclesResponse$Builder, with field-wise equality and a hash computed once and cached.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CirclesResponse extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  public static final List<Circle> DEFAULT_CIRCLES = Collections.emptyList();

  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  /**
   * No datatype is given because the elements are Circle messages rather than scalars.
   */
  @ProtoField(label = Message.Label.REPEATED, tag = 2)
  public final List<Circle> circles;

  @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
  public final Integer version;

  CirclesResponse(CirclesResponse$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    // The list passes through immutableCopyOf instead of keeping the builder's reference.
    this.circles = immutableCopyOf(builder.circles);
    this.version = builder.version;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CirclesResponse)) return false;
    CirclesResponse o = (CirclesResponse) other;
    return equals(request_id, o.request_id)
        && equals(circles, o.circles)
        && equals(version, o.version);
  }

  @Override
  public final int hashCode() {
    // Zero marks the cache as empty. Example with all fields null: 0, then 0*37, then 0*37 again,
    // so the result is 0 and is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + (circles != null ? circles.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
