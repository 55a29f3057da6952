/*
 * Gathers a ResponseMemberList's request id, error code, club id, member version and a list of
 * ClubMember records from PBData.bee_club_db. Setters are chainable, and build hands the builder
 * to the message constructor. The copy constructor lets a caller start from a received message and
 * change selected fields.
 */
package bee.club.cmd;

import PBData.bee_club_db.ClubMember;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseMemberList$Builder
  extends Message.Builder<ResponseMemberList>
{
  public String RequestId;
  public Integer ErrorCode;
  public Integer ClubId;
  public Integer MemberVersion;
  public List<ClubMember> Members;
  
  public ResponseMemberList$Builder() {}
  
  public ResponseMemberList$Builder(ResponseMemberList message)
  {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    this.ClubId = message.ClubId;
    this.MemberVersion = message.MemberVersion;
    // Copying into a new ArrayList lets this builder's Members be edited without touching the
    // original message.
    this.Members = (message.Members == null ? null : new java.util.ArrayList<>(message.Members));
  }
  
  public final ResponseMemberList$Builder RequestId(String value)
  {
    this.RequestId = value;
    return this;
  }
  
  public final ResponseMemberList$Builder ErrorCode(Integer value)
  {
    this.ErrorCode = value;
    return this;
  }
  
  public final ResponseMemberList$Builder ClubId(Integer value)
  {
    this.ClubId = value;
    return this;
  }
  
  public final ResponseMemberList$Builder MemberVersion(Integer value)
  {
    this.MemberVersion = value;
    return this;
  }
  
  public final ResponseMemberList$Builder Members(List<ClubMember> value)
  {
    // The list is kept by reference, so the caller's list is what build later reads.
    this.Members = value;
    return this;
  }
  
  public final ResponseMemberList build()
  {
    return new ResponseMemberList(this);
  }
}
