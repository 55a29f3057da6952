/*
 * A Wire protobuf message with eight tagged final fields: a request id, an int32 error code, a
 * bool under-review flag, a repeated PoiClubsInfo list, three int32 counts and the bool
 * OnlyGetRecruitingClubs. Only ResponseClubInfoPartition$Builder creates it, through the
 * package-private constructor. equals and hashCode both cover all eight fields in tag order, and
 * the hash is cached after it is first computed.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseClubInfoPartition extends Message {

  /**
   * The constructor never applies these defaults, so any unset field stays null.
   */
  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_ERRORCODE = 0;
  public static final Boolean DEFAULT_UNDERREVIEW = false;
  public static final List<PoiClubsInfo> DEFAULT_POICLUBS = Collections.emptyList();
  public static final Integer DEFAULT_RETURNNUMBER = 0;
  public static final Integer DEFAULT_TOTALNUMBER = 0;
  public static final Integer DEFAULT_TOTALRECRUITINGNUMBER = 0;
  public static final Boolean DEFAULT_ONLYGETRECRUITINGCLUBS = false;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String RequestId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer ErrorCode;

  @ProtoField(tag = 3, type = Datatype.BOOL)
  public final Boolean UnderReview;

  @ProtoField(tag = 4, label = Label.REPEATED)
  public final List<PoiClubsInfo> PoiClubs;

  /**
   * Tags 5 to 8 follow the list. The three counts are not checked against PoiClubs or against each
   * other.
   */
  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer ReturnNumber;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer TotalNumber;

  @ProtoField(tag = 7, type = Datatype.INT32)
  public final Integer TotalRecruitingNumber;

  @ProtoField(tag = 8, type = Datatype.BOOL)
  public final Boolean OnlyGetRecruitingClubs;

  ResponseClubInfoPartition(ResponseClubInfoPartition$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ErrorCode = builder.ErrorCode;
    this.UnderReview = builder.UnderReview;
    // Only the list goes through immutableCopyOf; every other field is taken as it stands.
    this.PoiClubs = immutableCopyOf(builder.PoiClubs);
    this.ReturnNumber = builder.ReturnNumber;
    this.TotalNumber = builder.TotalNumber;
    this.TotalRecruitingNumber = builder.TotalRecruitingNumber;
    this.OnlyGetRecruitingClubs = builder.OnlyGetRecruitingClubs;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseClubInfoPartition)) {
      return false;
    }
    ResponseClubInfoPartition o = (ResponseClubInfoPartition) other;
    // All eight fields must match, and the && chain stops at the first one that differs.
    return equals(RequestId, o.RequestId)
        && equals(ErrorCode, o.ErrorCode)
        && equals(UnderReview, o.UnderReview)
        && equals(PoiClubs, o.PoiClubs)
        && equals(ReturnNumber, o.ReturnNumber)
        && equals(TotalNumber, o.TotalNumber)
        && equals(TotalRecruitingNumber, o.TotalRecruitingNumber)
        && equals(OnlyGetRecruitingClubs, o.OnlyGetRecruitingClubs);
  }

  @Override
  public final int hashCode() {
    // Cached, with 0 meaning not yet computed; the int multiplication wraps silently. Example:
    // ErrorCode 2, an empty PoiClubs list (hash 1) and every other field null give 0, 2, 74, 2739,
    // 101343, 3749691, 138738567. The last step is 138738567*37 = 5133316979, which wraps to
    // 838349683.
    int result = hashCode;
    
    if (result == 0) {
      result = RequestId != null ? RequestId.hashCode() : 0;
      result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
      result = result * 37 + (UnderReview != null ? UnderReview.hashCode() : 0);
      result = result * 37 + (PoiClubs != null ? PoiClubs.hashCode() : 0);
      result = result * 37 + (ReturnNumber != null ? ReturnNumber.hashCode() : 0);
      result = result * 37 + (TotalNumber != null ? TotalNumber.hashCode() : 0);
      result = result * 37 + (TotalRecruitingNumber != null ? TotalRecruitingNumber.hashCode() : 0);
      result = result * 37 + (OnlyGetRecruitingClubs != null ? OnlyGetRecruitingClubs.hashCode() : 0);
      hashCode = result;
    }
    
    return result;
  }
}
