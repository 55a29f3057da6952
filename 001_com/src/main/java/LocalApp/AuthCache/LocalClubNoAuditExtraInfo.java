/*
 * Holds an optional int64 cover value and a repeated string list of rank titles as an immutable
 * Wire protobuf message, which callers create through its nested Builder. The Builder collects
 * field values, and build() passes the Builder to the package-private constructor, which reads
 * them into final fields. Neither field is marked REQUIRED, so build() runs no required-field
 * check and a message with both fields null can be built. equals() and hashCode() use the same two
 * fields, and the hash is cached in the inherited hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalClubNoAuditExtraInfo extends Message {
    public static final List<String> DEFAULT_RANKTITLES = Collections.emptyList();
    public static final Long DEFAULT_COVER = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long cover;
    @ProtoField(tag = 2, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
    public final List<String> rankTitles;

    LocalClubNoAuditExtraInfo(Builder builder) {
        super(builder);
        this.cover = builder.cover;
        // The list is passed through Message.immutableCopyOf before it is stored.
        this.rankTitles = Message.immutableCopyOf(builder.rankTitles);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocalClubNoAuditExtraInfo)) {
            return false;
        }
        LocalClubNoAuditExtraInfo o = (LocalClubNoAuditExtraInfo) other;
        // Each pair of fields goes through Message's static equals helper, and both pairs must
        // match for the messages to be equal.
        if (equals(this.cover, o.cover) && equals(this.rankTitles, o.rankTitles)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A nonzero cached value is returned at once, so a hash that works out to 0 is recomputed
        // on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.cover != null) {
            hashCode = this.cover.hashCode();
        } else {
            hashCode = 0;
        }
        // The cover hash is weighted by 37 before the list hash is added: cover 1L hashes to 1,
        // giving 37, and an empty rankTitles list hashes to 1, so the result is 38.
        int i = hashCode * 37;
        if (this.rankTitles != null) {
            result = this.rankTitles.hashCode();
        } else {
            result = 0;
        }
        result = result + i;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<LocalClubNoAuditExtraInfo> {
        public Long cover;
        public List<String> rankTitles;

        public Builder() {}

        public Builder(LocalClubNoAuditExtraInfo message) {
            super(message);
            if (message != null) {
                this.cover = message.cover;
                // The list is copied into a new ArrayList so that changes made through this
                // Builder do not reach the source message's list.
                this.rankTitles = (message.rankTitles == null ? null : new java.util.ArrayList<>(message.rankTitles));
            }
        }

        public final Builder cover(Long cover) {
            this.cover = cover;
            return this;
        }

        public final Builder rankTitles(List<String> rankTitles) {
            this.rankTitles = rankTitles;
            return this;
        }

        @Override
        public final LocalClubNoAuditExtraInfo build() {
            return new LocalClubNoAuditExtraInfo(this);
        }
    }
}
