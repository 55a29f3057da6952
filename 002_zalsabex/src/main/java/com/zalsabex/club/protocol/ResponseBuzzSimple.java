/*
 * A Wire protobuf message with final fields: a request id, an int32 error code, an int32 club id,
 * and two repeated BuzzSimple lists under tags 4 and 5. Only ResponseBuzzSimple$Builder creates
 * it. The constructor reads each builder field once, and equals and hashCode cover all five fields
 * in tag order.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzSimple;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzzSimple extends Message {

  /**
   * The constructor never applies these constants, so an unset field stays null.
   */
  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_ERRORCODE = 0;
  public static final Integer DEFAULT_CLUBID = 0;
  public static final List<BuzzSimple> DEFAULT_BUZZSIMPLE = Collections.emptyList();
  public static final List<BuzzSimple> DEFAULT_STICKIEDBUZZSIMPLE = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String RequestId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer ErrorCode;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer clubid;

  /**
   * Has the same element type as StickiedBuzzSimple but its own tag. equals compares the two lists
   * separately, so an entry in one list does not match the same entry in the other.
   */
  @ProtoField(tag = 4, label = Label.REPEATED)
  public final List<BuzzSimple> BuzzSimple;

  @ProtoField(tag = 5, label = Label.REPEATED)
  public final List<BuzzSimple> StickiedBuzzSimple;

  ResponseBuzzSimple(ResponseBuzzSimple$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ErrorCode = builder.ErrorCode;
    this.clubid = builder.clubid;
    // Scalars are taken as they stand, null included; only the two lists pass through
    // immutableCopyOf.
    this.BuzzSimple = immutableCopyOf(builder.BuzzSimple);
    this.StickiedBuzzSimple = immutableCopyOf(builder.StickiedBuzzSimple);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseBuzzSimple)) {
      return false;
    }
    ResponseBuzzSimple o = (ResponseBuzzSimple) other;
    return equals(RequestId, o.RequestId)
        && equals(ErrorCode, o.ErrorCode)
        && equals(clubid, o.clubid)
        && equals(BuzzSimple, o.BuzzSimple)
        && equals(StickiedBuzzSimple, o.StickiedBuzzSimple);
  }

  @Override
  public final int hashCode() {
    // Cached in the inherited field, with 0 meaning not yet computed. Example: a null RequestId,
    // ErrorCode 0, clubid 7 and both lists empty (hash 1 each) give 0, 0, 7, then 7*37+1 = 260,
    // then 260*37+1 = 9621.
    int result = hashCode;
    
    if (result == 0) {
      result = RequestId != null ? RequestId.hashCode() : 0;
      result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
      result = result * 37 + (clubid != null ? clubid.hashCode() : 0);
      result = result * 37 + (BuzzSimple != null ? BuzzSimple.hashCode() : 0);
      result = result * 37 + (StickiedBuzzSimple != null ? StickiedBuzzSimple.hashCode() : 0);
      hashCode = result;
    }
    
    return result;
  }

}
