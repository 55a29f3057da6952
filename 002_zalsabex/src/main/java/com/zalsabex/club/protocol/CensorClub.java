/*
 * Holds a four-field protobuf message constructed from a CensorClub$Builder: a request id, a club
 * id, a censor status number, and comments as raw bytes. equals and hashCode use all four fields,
 * so two messages that differ only in their Comments bytes are unequal.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CensorClub extends Message {

    /**
     * These are the protobuf zero values, including ByteString.EMPTY for Comments. The constructor
     * does not substitute them for null fields.
     */
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_CENSORSTATUS = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final ByteString DEFAULT_COMMENTS = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer CensorStatus;

    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString Comments;

    CensorClub(CensorClub$Builder b) {
        super(b);
        this.RequestId = b.RequestId;
        this.ClubId = b.ClubId;
        this.CensorStatus = b.CensorStatus;
        this.Comments = b.Comments;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CensorClub)) {
            return false;
        } else {
            CensorClub other = (CensorClub) o;
            return this.equals(this.RequestId, other.RequestId) && this.equals(this.ClubId, other.ClubId) && this.equals(this.CensorStatus, other.CensorStatus) && this.equals(this.Comments, other.Comments);
        }
    }

    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not computed. For
        // example, RequestId null, ClubId 5, CensorStatus 1 and Comments null give
        // ((0*37+5)*37+1)*37+0 = 6882.
        int result = this.hashCode;
        if (result == 0) {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = ((result * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0)) * 37 + (this.CensorStatus != null ? this.CensorStatus.hashCode() : 0)) * 37 + (this.Comments != null ? this.Comments.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
