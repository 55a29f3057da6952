/*
 * Immutable Wire protobuf message pairing a request id and a country code string with an embedded
 * Club message. The constructor takes the three fields from CreateClub$Builder unchanged, and
 * equals and hashCode use the same three fields in the same order.
 */
package bee.club.cmd;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateClub extends Message {
  public static final String DEFAULT_REQUESTID = "";

  /**
   * Not applied by the constructor, so an unset UserCountryCode stays null.
   */
  public static final String DEFAULT_USERCOUNTRYCODE = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING) public final String RequestId;

  /**
   * No type is given, so Wire encodes this field as an embedded message of the Club class under
   * tag 2.
   */
  @ProtoField(tag = 2) public final Club ClubInfo;

  @ProtoField(tag = 3, type = Message.Datatype.STRING) public final String UserCountryCode;

  CreateClub(CreateClub$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ClubInfo = builder.ClubInfo;
    this.UserCountryCode = builder.UserCountryCode;
  }

  @Override
  public final boolean equals(Object obj) {
    if(obj == this) {
      return true;
    } else if(!(obj instanceof CreateClub)) {
      return false;
    } else {
      CreateClub o = (CreateClub)obj;
      return equals(this.RequestId, o.RequestId) && equals(this.ClubInfo, o.ClubInfo) && equals(this.UserCountryCode, o.UserCountryCode);
    }
  }

  @Override
  public final int hashCode() {
    int result = this.hashCode;
    if(result == 0) {
      // Hash steps multiply by 37 per field with 0 for null; a computed 0 is not kept as cached
      // and gets recomputed.
      result = this.RequestId != null?this.RequestId.hashCode():0;
      result = result * 37 + (this.ClubInfo != null?this.ClubInfo.hashCode():0);
      result = result * 37 + (this.UserCountryCode != null?this.UserCountryCode.hashCode():0);
      this.hashCode = result;
    }

    return result;
  }
}
