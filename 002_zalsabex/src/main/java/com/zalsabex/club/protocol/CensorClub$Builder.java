/*
 * Collects RequestId, ClubId, CensorStatus and Comments for a CensorClub message, through chained
 * setters or from an existing message. build() passes the builder to the CensorClub constructor,
 * which reads its public fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class CensorClub$Builder extends Message.Builder<com.zalsabex.club.protocol.CensorClub> {

    public String RequestId;
    public Integer ClubId;
    public Integer CensorStatus;
    /**
     * Comments is raw bytes rather than a String, unlike RequestId; the builder stores whatever
     * ByteString it is given.
     */
    public ByteString Comments;

    public CensorClub$Builder() {
    }

    public CensorClub$Builder(com.zalsabex.club.protocol.CensorClub club) {
        super(club);
        // With null, all four fields stay null.
        if (club != null) {
            this.RequestId = club.RequestId;
            this.ClubId = club.ClubId;
            this.CensorStatus = club.CensorStatus;
            this.Comments = club.Comments;
        }
    }

    public final com.zalsabex.club.protocol.CensorClub$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final com.zalsabex.club.protocol.CensorClub$Builder ClubId(Integer clubId) {
        this.ClubId = clubId;
        return this;
    }

    public final com.zalsabex.club.protocol.CensorClub$Builder CensorStatus(Integer censorStatus) {
        this.CensorStatus = censorStatus;
        return this;
    }

    public final com.zalsabex.club.protocol.CensorClub$Builder Comments(ByteString comments) {
        this.Comments = comments;
        return this;
    }

    /**
     * A new CensorClub is made on each call from the current field values.
     */
    public final com.zalsabex.club.protocol.CensorClub build() {
        return new com.zalsabex.club.protocol.CensorClub(this);
    }
}
