/*
 * Immutable Wire message carrying a single optional int32 clubId (tag 1), built through its nested
 * Builder, with equality and a cached hash based on that one field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalClubInviteInfo extends Message {
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer clubId;

    LocalClubInviteInfo(Builder builder) {
        super(builder);
        this.clubId = builder.clubId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocalClubInviteInfo)) {
            return false;
        }
        // With only one field, equality reduces to comparing clubId; a null clubId equals only
        // another null.
        return equals(this.clubId, ((LocalClubInviteInfo) other).clubId);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is clubId's own value, e.g. 42 for clubId 42; null and 0 both give 0, which the
        // cache treats as not yet computed.
        if (this.clubId != null) {
            result = this.clubId.hashCode();
        } else {
            result = 0;
        }
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<LocalClubInviteInfo> {
        public Integer clubId;

        public Builder() {
        }

        public Builder(LocalClubInviteInfo message) {
            super(message);
            if (message != null) {
                this.clubId = message.clubId;
            }
        }

        public final Builder clubId(Integer clubId) {
            this.clubId = clubId;
            return this;
        }

        @Override
        public final LocalClubInviteInfo build() {
            // No check runs, so a builder with clubId unset builds a message whose clubId is null.
            return new LocalClubInviteInfo(this);
        }
    }
}
