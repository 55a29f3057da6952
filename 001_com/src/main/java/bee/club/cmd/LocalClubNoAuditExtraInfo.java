/*
 * Immutable protobuf message with one int64 field and two repeated fields, one of strings and one
 * of int64 values, created from its builder. equals and hashCode cover all three fields, and the
 * hash is cached after the first computation.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalClubNoAuditExtraInfo extends Message {
    public static final Long DEFAULT_COVER = Long.valueOf(0L);
    /**
     * These empty-list defaults describe absent repeated fields. The constructor does not assign
     * them, and an unset cover stays null.
     */
    public static final List<String> DEFAULT_RANKTITLES = Collections.<String>emptyList();
    public static final List<Long> DEFAULT_STICKYBUZZID = Collections.<Long>emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long cover;
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 2,
            type = Message.Datatype.STRING
    )
    public final List<String> rankTitles;
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 3,
            type = Message.Datatype.INT64
    )
    public final List<Long> stickybuzzid;

    LocalClubNoAuditExtraInfo(LocalClubNoAuditExtraInfo$Builder builder) {
        super(builder);
        this.cover = builder.cover;
        // The repeated fields pass through the inherited immutableCopyOf helper, while the scalar
        // cover is assigned as it is.
        this.rankTitles = immutableCopyOf(builder.rankTitles);
        this.stickybuzzid = immutableCopyOf(builder.stickybuzzid);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LocalClubNoAuditExtraInfo)) {
            return false;
        } else {
            LocalClubNoAuditExtraInfo o = (LocalClubNoAuditExtraInfo)other;
            // Lists are compared with their own equals, so the same elements in a different order
            // make the messages unequal.
            return equals(this.cover, o.cover) && equals(this.rankTitles, o.rankTitles) && equals(this.stickybuzzid, o.stickybuzzid);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A cached value of 0 means the hash is not yet computed. The cover's Long hash comes
        // first, then each list's hash is folded in with the factor 37.
        if (result == 0) {
            int result1 = this.cover != null?this.cover.hashCode():0;
            result1 = result1 * 37 + (this.rankTitles != null?this.rankTitles.hashCode():0);
            result1 = result1 * 37 + (this.stickybuzzid != null?this.stickybuzzid.hashCode():0);
            this.hashCode = result1;
            return result1;
        } else {
            return result;
        }
    }
}
