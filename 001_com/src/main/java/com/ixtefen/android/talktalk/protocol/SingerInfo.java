/*
 * Immutable Wire message with a required uint32 SingerId, an optional uint64 AlbumTag and an
 * optional uint32 Experience. It is built either directly from the three values or from
 * SingerInfo$Builder. The builder path delegates to the full constructor with the builder's field
 * values, so both paths set fields the same way. equals and hashCode cover all three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SingerInfo extends Message {

    /**
     * These are the proto default values for each field. The constructors do not apply them, so an
     * unset field stays null on the instance.
     */
    public static final Integer DEFAULT_SINGERID = 0;
    public static final Long DEFAULT_ALBUMTAG = 0L;
    public static final Integer DEFAULT_EXPERIENCE = 0;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer SingerId;

    @ProtoField(tag = 2, type = Datatype.UINT64)
    public final Long AlbumTag;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer Experience;

    public SingerInfo(Integer singerId, Long albumTag, Integer experience) {
        this(new SingerInfo$Builder(), singerId, albumTag, experience);
    }

    SingerInfo(SingerInfo$Builder builder, Integer singerId, Long albumTag, Integer experience) {
        super(builder);
        this.SingerId = singerId;
        this.AlbumTag = albumTag;
        this.Experience = experience;
    }

    SingerInfo(SingerInfo$Builder builder) {
        this(builder, builder.SingerId, builder.AlbumTag, builder.Experience);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SingerInfo)) {
            return false;
        }
        SingerInfo other = (SingerInfo) obj;
        if (!equals(this.SingerId, other.SingerId) || !equals(this.AlbumTag, other.AlbumTag) || !equals(this.Experience, other.Experience)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // The hash folds the fields in declaration order with multiplier 37, counting null as 0.
        // SingerId 1, AlbumTag 2L and Experience 3 give (1*37+2)*37+3 = 1446. The sum is stored in
        // the inherited hashCode field, and any nonzero value is returned from there on later
        // calls.
        int partialHash = (((this.SingerId != null ? this.SingerId.hashCode() : 0) * 37) + (this.AlbumTag != null ? this.AlbumTag.hashCode() : 0)) * 37;
        Integer num = this.Experience;
        int experienceHash = num != null ? num.hashCode() : 0;
        this.hashCode = experienceHash + partialHash;
        return partialHash + experienceHash;
    }
}
