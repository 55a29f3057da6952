/*
 * A Wire protobuf message with final fields: a request id (tag 1), an int32 error code (tag 2) and
 * a repeated list of Buzz entries (tag 3). Only ResponseBuzzContent$Builder can create it, because
 * the constructor is package-private. equals and hashCode both walk the three fields in tag order.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzzContent extends Message {

  /**
   * The constructor never applies these constants, so an unset field stays null.
   */
  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_ERRORCODE = 0;
  public static final List<Buzz> DEFAULT_BUZZ = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String RequestId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer ErrorCode;

  @ProtoField(tag = 3, label = Label.REPEATED)
  public final List<Buzz> Buzz;

  ResponseBuzzContent(ResponseBuzzContent$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ErrorCode = builder.ErrorCode;
    // The two scalars are taken as they stand, null included; only the list passes through
    // immutableCopyOf.
    this.Buzz = immutableCopyOf(builder.Buzz);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseBuzzContent)) {
      return false;
    }
    ResponseBuzzContent o = (ResponseBuzzContent) other;
    return equals(RequestId, o.RequestId)
        && equals(ErrorCode, o.ErrorCode)
        && equals(Buzz, o.Buzz);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
    // message whose hash works out to 0 is recomputed on each call. Example: a null RequestId,
    // ErrorCode 5 and an empty Buzz list (an empty List hashes to 1) give 0, then 5, then 5*37+1 =
    // 186.
    int result = hashCode;
    
    if (result == 0) {
      result = RequestId != null ? RequestId.hashCode() : 0;
      result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
      result = result * 37 + (Buzz != null ? Buzz.hashCode() : 0);
      hashCode = result;
    }
    
    return result;
  }
}
