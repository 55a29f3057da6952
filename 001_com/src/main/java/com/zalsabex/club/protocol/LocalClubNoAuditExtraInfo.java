/*
 * Immutable Wire message with an optional int64 cover (tag 1) and two repeated fields: rankTitles
 * strings (tag 2) and stickybuzzid int64 values (tag 3). It is built either by the public
 * constructor or by LocalClubNoAuditExtraInfo$Builder.build. Both paths run the package-private
 * constructor, which passes each list through immutableCopyOf. equals and hashCode cover exactly
 * these three fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalClubNoAuditExtraInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not fill in these defaults, so an unset cover stays null and readers
     * must apply DEFAULT_COVER themselves.
     */
    public static final Long DEFAULT_COVER = 0L;
    public static final List<String> DEFAULT_RANKTITLES = Collections.emptyList();
    public static final List<Long> DEFAULT_STICKYBUZZID = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long cover;

    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.STRING)
    public final List<String> rankTitles;

    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT64)
    public final List<Long> stickybuzzid;

    public LocalClubNoAuditExtraInfo(Long cover, List<String> rankTitles, List<Long> stickybuzzid) {
        this(new LocalClubNoAuditExtraInfo$Builder(), cover, rankTitles, stickybuzzid);
    }

    LocalClubNoAuditExtraInfo(LocalClubNoAuditExtraInfo$Builder builder, Long cover, List<String> rankTitles, List<Long> stickybuzzid) {
        super(builder);
        this.cover = cover;
        this.rankTitles = immutableCopyOf(rankTitles);
        this.stickybuzzid = immutableCopyOf(stickybuzzid);
    }

    LocalClubNoAuditExtraInfo(LocalClubNoAuditExtraInfo$Builder builder) {
        this(builder, builder.cover, builder.rankTitles, builder.stickybuzzid);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof com.zalsabex.club.protocol.LocalClubNoAuditExtraInfo)) return false;
        LocalClubNoAuditExtraInfo o = (LocalClubNoAuditExtraInfo)other;
        return equals(cover, o.cover) && equals(rankTitles, o.rankTitles) && equals(stickybuzzid, o.stickybuzzid);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = cover != null ? cover.hashCode() : 0;
            // A null list adds 1 instead of 0, the same as an empty list's hashCode, so null and
            // empty lists hash alike. Example: cover 5 with both lists null gives 5*37+1 = 186,
            // then 186*37+1 = 6883.
            result = result * 37 + (rankTitles != null ? rankTitles.hashCode() : 1);
            result = result * 37 + (stickybuzzid != null ? stickybuzzid.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

}
