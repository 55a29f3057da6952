/*
 * An immutable response listing a club's members, together with the request id, error code, club
 * id and a member version number, encoded by Wire under protobuf tags 1 to 5. Instances come only
 * from ResponseMemberList$Builder, through the package-private constructor. equals and hashCode
 * work over the same five fields. The hash is computed once and cached in the inherited hashCode
 * field.
 */
package bee.club.cmd;

import PBData.bee_club_db.ClubMember;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseMemberList
  extends Message
{
  /**
   * The constructor does not apply these defaults, so an unset scalar field is null here rather
   * than this value.
   */
  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
  public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
  public static final Integer DEFAULT_MEMBERVERSION = Integer.valueOf(0);
  public static final List<ClubMember> DEFAULT_MEMBERS = Collections.emptyList();
  @ProtoField(type=Message.Datatype.STRING, tag=1)
  public final String RequestId;
  @ProtoField(type=Message.Datatype.INT32, tag=2)
  public final Integer ErrorCode;
  @ProtoField(type=Message.Datatype.INT32, tag=3)
  public final Integer ClubId;
  @ProtoField(type=Message.Datatype.INT32, tag=4)
  public final Integer MemberVersion;
  @ProtoField(label=Message.Label.REPEATED, tag=5)
  public final List<ClubMember> Members;
  
  ResponseMemberList(ResponseMemberList$Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ErrorCode = builder.ErrorCode;
    this.ClubId = builder.ClubId;
    this.MemberVersion = builder.MemberVersion;
    // Members is the only field passed through immutableCopyOf; the other fields are assigned as
    // given.
    this.Members = immutableCopyOf(builder.Members);
  }
  
  public final boolean equals(Object other)
  {
    boolean result = true;
    
    if (other == this) {}
    else if (!(other instanceof ResponseMemberList)) {
      result = false;
    }
    else {
      ResponseMemberList that = (ResponseMemberList)other;
      if ((!equals(this.RequestId, that.RequestId)) || (!equals(this.ErrorCode, that.ErrorCode)) || (!equals(this.ClubId, that.ClubId)) || (!equals(this.MemberVersion, that.MemberVersion)) || (!equals(this.Members, that.Members))) {
        result = false;
      }
    }
    return result;
  }
  
  public final int hashCode()
  {
    int hash = this.hashCode;
    // A computed hash of zero cannot be told apart from "not yet computed", so such a message
    // repeats the calculation on each call.
    if (hash == 0) {
      hash = ((((this.RequestId != null ? this.RequestId.hashCode() : 0) * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0)) * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0)) * 37 + (this.MemberVersion != null ? this.MemberVersion.hashCode() : 0)) * 37 + (this.Members != null ? this.Members.hashCode() : 0);
      
      this.hashCode = hash;
    }
    return hash;
  }
}
