/*
 * Chainable builder for CreateClub holding a request id, a Club record and a country code string.
 * build() passes it to CreateClub's package-private constructor. The copy constructor starts from
 * an existing message, and a null message gives an empty builder.
 */
package bee.club.cmd;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;

public final class CreateClub$Builder extends Message.Builder<CreateClub> {
  public String RequestId;
  public Club ClubInfo;
  public String UserCountryCode;

  public CreateClub$Builder() {
  }

  public CreateClub$Builder(CreateClub message) {
    super(message);
    if(message != null) {
      this.RequestId = message.RequestId;
      // The Club object is shared with the source message, not copied.
      this.ClubInfo = message.ClubInfo;
      this.UserCountryCode = message.UserCountryCode;
    }

  }

  public final CreateClub$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final CreateClub$Builder ClubInfo(Club ClubInfo) {
    this.ClubInfo = ClubInfo;
    return this;
  }

  public final CreateClub$Builder UserCountryCode(String UserCountryCode) {
    this.UserCountryCode = UserCountryCode;
    return this;
  }

  @Override
  public final CreateClub build() {
    return new CreateClub(this);
  }
}
