/*
 * Collects the eight field values of a ResponseClubInfoPartition before build turns them into an
 * immutable message. Each setter stores its argument and returns the same builder, so calls can be
 * chained. build passes the whole builder to the message's package-private constructor, which
 * reads the public fields directly. The copy constructor seeds a builder from an existing message,
 * so a caller can change a few fields and build a new one.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseClubInfoPartition$Builder
  extends Message.Builder<ResponseClubInfoPartition>
{
  public String RequestId;
  public Integer ErrorCode;
  public Boolean UnderReview;
  public List<PoiClubsInfo> PoiClubs;
  public Integer ReturnNumber;
  public Integer TotalNumber;
  public Integer TotalRecruitingNumber;
  public Boolean OnlyGetRecruitingClubs;
  
  public ResponseClubInfoPartition$Builder() {}
  
  public ResponseClubInfoPartition$Builder(ResponseClubInfoPartition message)
  {
    super(message);
    // A null message leaves every field null, the same state the no-argument constructor gives.
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    this.UnderReview = message.UnderReview;
    // The list is copied into a fresh ArrayList, so editing the builder's list cannot change the
    // source message.
    this.PoiClubs = (message.PoiClubs == null ? null : new java.util.ArrayList<>(message.PoiClubs));
    this.ReturnNumber = message.ReturnNumber;
    this.TotalNumber = message.TotalNumber;
    this.TotalRecruitingNumber = message.TotalRecruitingNumber;
    this.OnlyGetRecruitingClubs = message.OnlyGetRecruitingClubs;
  }
  
  public final ResponseClubInfoPartition$Builder RequestId(String value)
  {
    this.RequestId = value;
    return this;
  }
  
  public final ResponseClubInfoPartition$Builder ErrorCode(Integer value)
  {
    this.ErrorCode = value;
    return this;
  }
  
  public final ResponseClubInfoPartition$Builder UnderReview(Boolean value)
  {
    this.UnderReview = value;
    return this;
  }
  
  public final ResponseClubInfoPartition$Builder PoiClubs(List<PoiClubsInfo> value)
  {
    // Stores the caller's list itself, not a copy. Any edits the caller makes to it before build
    // are seen when build runs.
    this.PoiClubs = value;
    return this;
  }
  
  public final ResponseClubInfoPartition$Builder ReturnNumber(Integer value)
  {
    this.ReturnNumber = value;
    return this;
  }
  
  public final ResponseClubInfoPartition$Builder TotalNumber(Integer value)
  {
    this.TotalNumber = value;
    return this;
  }
  
  public final ResponseClubInfoPartition$Builder TotalRecruitingNumber(Integer value)
  {
    this.TotalRecruitingNumber = value;
    return this;
  }
  
  public final ResponseClubInfoPartition$Builder OnlyGetRecruitingClubs(Boolean value)
  {
    this.OnlyGetRecruitingClubs = value;
    return this;
  }
  
  public final ResponseClubInfoPartition build()
  {
    return new ResponseClubInfoPartition(this);
  }
}
