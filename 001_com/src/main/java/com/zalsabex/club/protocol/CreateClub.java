/*
 * Immutable Wire protobuf request to create a club, carrying a request id, the club description as
 * an embedded Club message and the user's country code. Its builder is nested as
 * CreateClub.Builder, and build passes that builder to the package constructor. The public
 * three-argument constructor passes a fresh empty Builder to the same assigning constructor.
 * equals and hashCode cover the three fields in tag order, and the hash is cached once it is
 * non-zero.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateClub extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_USERCOUNTRYCODE = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;
    /**
     * No datatype is given, so Wire treats tag 2 as an embedded message of type Club.
     */
    @ProtoField(tag = 2)
    public final Club ClubInfo;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String UserCountryCode;

    CreateClub(Builder builder) {
        this(builder, builder.RequestId, builder.ClubInfo, builder.UserCountryCode);
    }

    public CreateClub(String requestId, Club clubInfo, String userCountryCode) {
        this(new Builder(), requestId, clubInfo, userCountryCode);
    }

    CreateClub(Builder builder, String requestId, Club clubInfo, String userCountryCode) {
        super(builder);
        this.RequestId = requestId;
        this.ClubInfo = clubInfo;
        this.UserCountryCode = userCountryCode;
    }

    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof CreateClub)) {
            return false;
        } else {
            CreateClub club = (CreateClub)other;
            return this.equals(this.RequestId, club.RequestId) && this.equals(this.ClubInfo, club.ClubInfo) && this.equals(this.UserCountryCode, club.UserCountryCode);
        }
    }

    /**
     * Computes (RequestId hash * 37 + ClubInfo hash) * 37 + UserCountryCode hash, with null
     * counting 0. Example: RequestId and ClubInfo null and UserCountryCode "A" gives 0, then 0,
     * plus 65, for 65. A total of 0 is never cached and is recomputed on every call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            int lastHash = 0;
            int partial;
            if(this.RequestId != null) {
                partial = this.RequestId.hashCode();
            } else {
                partial = 0;
            }

            partial *= 37;
            int fieldHash;
            if(this.ClubInfo != null) {
                fieldHash = this.ClubInfo.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (partial + fieldHash) * 37;
            // lastHash is 0 here, so a null UserCountryCode adds nothing.
            result = lastHash;
            if(this.UserCountryCode != null) {
                result = this.UserCountryCode.hashCode();
            }

            this.hashCode = partial + result;
            result = this.hashCode;
        }

        return result;
    }

    /**
     * Holds the three fields publicly, and each setter returns this for chaining. The copy
     * constructor takes all three references, or leaves them null for a null argument. build runs
     * no required-field check before constructing.
     */
    public static final class Builder extends Message.Builder<CreateClub> {
       public String RequestId;
       public Club ClubInfo;
       public String UserCountryCode;

       public Builder() {}

       public Builder(CreateClub club) {
          super(club);
          if(club != null) {
             this.RequestId = club.RequestId;
             this.ClubInfo = club.ClubInfo;
             this.UserCountryCode = club.UserCountryCode;
          }

       }

       public final Builder RequestId(String value) {
          this.RequestId = value;
          return this;
       }

       public final Builder ClubInfo(Club value) {
          this.ClubInfo = value;
          return this;
       }

       public final Builder UserCountryCode(String value) {
          this.UserCountryCode = value;
          return this;
       }

       public final CreateClub build() {
          return new CreateClub(this);
       }
    }
}
