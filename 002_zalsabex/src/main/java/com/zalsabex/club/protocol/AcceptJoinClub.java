/*
 * Holds an immutable three-field protobuf message constructed from an AcceptJoinClub$Builder.
 * Field tags 1 to 3 fix how each value is written on the wire, and equals and hashCode compare and
 * hash exactly these three fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AcceptJoinClub extends Message {

    /**
     * These are the protobuf zero values for each field. The constructor does not apply them, so
     * unset fields remain null.
     */
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final String DEFAULT_REQUESTID = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer UserId;


    AcceptJoinClub(AcceptJoinClub$Builder b) {
        super(b);
        this.RequestId = b.RequestId;
        this.ClubId = b.ClubId;
        this.UserId = b.UserId;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof AcceptJoinClub)) {
            return false;
        } else {
            AcceptJoinClub other = (AcceptJoinClub) o;
            return this.equals(this.RequestId, other.RequestId) && this.equals(this.ClubId, other.ClubId) && this.equals(this.UserId, other.UserId);
        }
    }

    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. For
        // example, RequestId null, ClubId 1 and UserId 2 give (0*37+1)*37+2 = 39.
        int result = this.hashCode;
        if (result == 0) {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = ((result * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0)) * 37 + (this.UserId != null ? this.UserId.hashCode() : 0));
            this.hashCode = result;
        }

        return result;
    }
}
