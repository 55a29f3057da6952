/*
 * A Wire protobuf message with final fields: a request id (tag 1) and an int32 error code (tag 2),
 * plus a repeated LevelRule list (tag 3). Only ResponseLevelRule$Builder creates it, and equals
 * and hashCode walk the three fields in tag order.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseLevelRule extends Message {

  /**
   * The constructor never applies these constants, so an unset field stays null.
   */
  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_ERRORCODE = 0;
  public static final List<LevelRule> DEFAULT_RULE = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String RequestId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer ErrorCode;

  @ProtoField(tag = 3, label = Label.REPEATED)
  public final List<LevelRule> Rule;

  ResponseLevelRule(ResponseLevelRule$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ErrorCode = builder.ErrorCode;
    // The scalars are taken as they stand; only the list passes through immutableCopyOf.
    this.Rule = immutableCopyOf(builder.Rule);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseLevelRule)) {
      return false;
    }
    ResponseLevelRule o = (ResponseLevelRule) other;
    return equals(RequestId, o.RequestId)
        && equals(ErrorCode, o.ErrorCode)
        && equals(Rule, o.Rule);
  }

  @Override
  public final int hashCode() {
    // Cached, with 0 meaning not yet computed, so a message whose fields hash to 0 is recomputed
    // on each call. Example: a null RequestId, ErrorCode 3 and an empty Rule list (hash 1) give 0,
    // 3, then 3*37+1 = 112.
    int result = hashCode;
    
    if (result == 0) {
      result = RequestId != null ? RequestId.hashCode() : 0;
      result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
      result = result * 37 + (Rule != null ? Rule.hashCode() : 0);
      hashCode = result;
    }
    
    return result;
  }
}
