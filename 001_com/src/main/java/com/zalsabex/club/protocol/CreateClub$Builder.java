package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;

/**
 * Builder for CreateClub. The Club reference is shared with the message, not copied.
 */
public final class CreateClub$Builder extends Message.Builder<CreateClub> {
   public String RequestId;
   public Club ClubInfo;
   public String UserCountryCode;

   public CreateClub$Builder() {}

   /**
    * A null club yields an empty builder.
    */
   public CreateClub$Builder(CreateClub club) {
      super(club);
      if(club != null) {
         this.RequestId = club.RequestId;
         this.ClubInfo = club.ClubInfo;
         this.UserCountryCode = club.UserCountryCode;
      }

   }

   public final CreateClub$Builder RequestId(String value) {
      this.RequestId = value;
      return this;
   }

   public final CreateClub$Builder ClubInfo(Club value) {
      this.ClubInfo = value;
      return this;
   }

   public final CreateClub$Builder UserCountryCode(String value) {
      this.UserCountryCode = value;
      return this;
   }

   public final CreateClub build() {
      return new CreateClub(this);
   }
}
