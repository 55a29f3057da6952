/*
 * A Wire protobuf message with final fields: a request id, an int32 error code, a bool
 * under-review flag and a repeated ClubInfo list, under tags 1 to 4. Only ResponseClubInfo$Builder
 * creates it, and equals and hashCode both walk the four fields in tag order.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseClubInfo extends Message {

  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_ERRORCODE = 0;
  /**
   * The constructor never applies these defaults, so UnderReview can be null as well as true or
   * false.
   */
  public static final Boolean DEFAULT_UNDERREVIEW = false;
  public static final List<ClubInfo> DEFAULT_CLUBS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String RequestId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer ErrorCode;

  @ProtoField(tag = 3, type = Datatype.BOOL)
  public final Boolean UnderReview;

  @ProtoField(tag = 4, label = Label.REPEATED)
  public final List<ClubInfo> Clubs;

  ResponseClubInfo(ResponseClubInfo$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ErrorCode = builder.ErrorCode;
    this.UnderReview = builder.UnderReview;
    // Only the list goes through immutableCopyOf; the flag and the scalars are taken as they
    // stand.
    this.Clubs = immutableCopyOf(builder.Clubs);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseClubInfo)) {
      return false;
    }
    ResponseClubInfo o = (ResponseClubInfo) other;
    return equals(RequestId, o.RequestId)
        && equals(ErrorCode, o.ErrorCode)
        && equals(UnderReview, o.UnderReview)
        && equals(Clubs, o.Clubs);
  }

  @Override
  public final int hashCode() {
    // Cached, with 0 meaning not yet computed. Boolean.hashCode gives 1231 for true, so a null
    // RequestId, ErrorCode 0, UnderReview true and an empty Clubs list (hash 1) give 0, 0, 1231,
    // then 1231*37+1 = 45548.
    int result = hashCode;
    
    if (result == 0) {
      result = RequestId != null ? RequestId.hashCode() : 0;
      result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
      result = result * 37 + (UnderReview != null ? UnderReview.hashCode() : 0);
      result = result * 37 + (Clubs != null ? Clubs.hashCode() : 0);
      hashCode = result;
    }
    
    return result;
  }
}
