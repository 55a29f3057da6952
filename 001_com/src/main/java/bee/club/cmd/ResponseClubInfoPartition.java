/*
 * Holds an immutable response about clubs: a request id, an error code, a review flag, a repeated
 * PoiClubsInfo list and several counters. Each field is annotated with its protobuf tag and type
 * for Wire. Instances come only from ResponseClubInfoPartition$Builder, because the constructor is
 * package-private and reads the builder's fields. equals compares all eight fields and hashCode
 * folds the same eight into one cached value, so the two always agree.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseClubInfoPartition
  extends Message
{
  /**
   * The constructor does not apply these defaults. A field the builder left unset is null on the
   * message, so readers have to fall back to these constants themselves.
   */
  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
  public static final Boolean DEFAULT_UNDERREVIEW = Boolean.valueOf(false);
  public static final List<PoiClubsInfo> DEFAULT_POICLUBS = Collections.emptyList();
  public static final Integer DEFAULT_RETURNNUMBER = Integer.valueOf(0);
  public static final Integer DEFAULT_TOTALNUMBER = Integer.valueOf(0);
  public static final Integer DEFAULT_TOTALRECRUITINGNUMBER = Integer.valueOf(0);
  public static final Boolean DEFAULT_ONLYGETRECRUITINGCLUBS = Boolean.valueOf(false);
  /**
   * Tag numbers, not field names, identify fields in the encoded bytes. Changing one breaks
   * decoding of data written under the old number.
   */
  @ProtoField(type=Message.Datatype.STRING, tag=1)
  public final String RequestId;
  @ProtoField(type=Message.Datatype.INT32, tag=2)
  public final Integer ErrorCode;
  @ProtoField(type=Message.Datatype.BOOL, tag=3)
  public final Boolean UnderReview;
  @ProtoField(label=Message.Label.REPEATED, tag=4)
  public final List<PoiClubsInfo> PoiClubs;
  @ProtoField(type=Message.Datatype.INT32, tag=5)
  public final Integer ReturnNumber;
  @ProtoField(type=Message.Datatype.INT32, tag=6)
  public final Integer TotalNumber;
  @ProtoField(type=Message.Datatype.INT32, tag=7)
  public final Integer TotalRecruitingNumber;
  @ProtoField(type=Message.Datatype.BOOL, tag=8)
  public final Boolean OnlyGetRecruitingClubs;
  
  ResponseClubInfoPartition(ResponseClubInfoPartition$Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ErrorCode = builder.ErrorCode;
    this.UnderReview = builder.UnderReview;
    // Unlike the scalar fields, the list goes through the inherited immutableCopyOf instead of
    // being assigned as is.
    this.PoiClubs = immutableCopyOf(builder.PoiClubs);
    this.ReturnNumber = builder.ReturnNumber;
    this.TotalNumber = builder.TotalNumber;
    this.TotalRecruitingNumber = builder.TotalRecruitingNumber;
    this.OnlyGetRecruitingClubs = builder.OnlyGetRecruitingClubs;
  }
  
  public final boolean equals(Object other)
  {
    boolean result = true;
    
    // When it is the same instance, result stays true without comparing any field.
    if (other == this) {}
    else if (!(other instanceof ResponseClubInfoPartition)) {
      result = false;
    }
    else {
      ResponseClubInfoPartition that = (ResponseClubInfoPartition)other;
      if ((!equals(this.RequestId, that.RequestId)) || (!equals(this.ErrorCode, that.ErrorCode)) || (!equals(this.UnderReview, that.UnderReview)) || (!equals(this.PoiClubs, that.PoiClubs)) || (!equals(this.ReturnNumber, that.ReturnNumber)) || (!equals(this.TotalNumber, that.TotalNumber)) || (!equals(this.TotalRecruitingNumber, that.TotalRecruitingNumber)) || (!equals(this.OnlyGetRecruitingClubs, that.OnlyGetRecruitingClubs))) {
        result = false;
      }
    }
    return result;
  }
  
  public final int hashCode()
  {
    int hash = this.hashCode;
    // Zero in the inherited hashCode field means "not computed yet". A message whose hash really
    // is zero, such as one with every field null, therefore recomputes it on each call.
    if (hash == 0) {
      // Each step multiplies the running sum by 37 and adds the next field's hash, with null
      // counting as 0 and int overflow wrapping silently. Changing the field order changes every
      // hash.
      hash = (((((((this.RequestId != null ? this.RequestId.hashCode() : 0) * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0)) * 37 + (this.UnderReview != null ? this.UnderReview.hashCode() : 0)) * 37 + (this.PoiClubs != null ? this.PoiClubs.hashCode() : 0)) * 37 + (this.ReturnNumber != null ? this.ReturnNumber.hashCode() : 0)) * 37 + (this.TotalNumber != null ? this.TotalNumber.hashCode() : 0)) * 37 + (this.TotalRecruitingNumber != null ? this.TotalRecruitingNumber.hashCode() : 0)) * 37 + (this.OnlyGetRecruitingClubs != null ? this.OnlyGetRecruitingClubs.hashCode() : 0);
      
      this.hashCode = hash;
    }
    return hash;
  }
}
