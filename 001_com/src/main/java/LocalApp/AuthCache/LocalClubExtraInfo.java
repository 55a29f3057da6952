/*
 * Immutable Wire message with extra club data: a repeated int64 IconId list (tag 1) and an
 * optional Detail string (tag 2). A nested Builder gathers the values, and build() calls the
 * package-private constructor with no required-field check, since neither field is REQUIRED.
 * equals and hashCode compare both fields, and the hash is cached once it is non-zero.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalClubExtraInfo extends Message {
    public static final List<Long> DEFAULT_ICONID = Collections.emptyList();
    public static final String DEFAULT_DETAIL = "";
    @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.INT64)
    public final List<Long> IconId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Detail;

    LocalClubExtraInfo(Builder builder) {
        super(builder);
        // Only the list goes through immutableCopyOf; Detail is a String and is stored as is.
        this.IconId = immutableCopyOf(builder.IconId);
        this.Detail = builder.Detail;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocalClubExtraInfo)) {
            return false;
        }
        LocalClubExtraInfo o = (LocalClubExtraInfo) other;
        // IconId is compared as a List, so the same ids in a different order are not equal.
        if (!(equals(this.IconId, o.IconId) && equals(this.Detail, o.Detail))) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Example: IconId [1] (List hash 31*1 + 1 = 32) and Detail null give 32*37 = 1184, then
        // 1184+0 = 1184.
        result = (this.IconId != null ? this.IconId.hashCode() : 0) * 37;
        result += this.Detail != null ? this.Detail.hashCode() : 0;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<LocalClubExtraInfo> {
        public List<Long> IconId;
        public String Detail;

        public Builder() {
        }

        public Builder(LocalClubExtraInfo message) {
            super(message);
            if (message != null) {
                // Copies IconId into a new ArrayList, so edits to the builder's list leave the
                // source message untouched.
                this.IconId = (message.IconId == null ? null : new java.util.ArrayList<>(message.IconId));
                this.Detail = message.Detail;
            }
        }

        /**
         * Stores the caller's list itself, so edits the caller makes before build() are seen.
         */
        public final Builder IconId(List<Long> IconId) {
            this.IconId = IconId;
            return this;
        }

        public final Builder Detail(String Detail) {
            this.Detail = Detail;
            return this;
        }

        @Override
        public final LocalClubExtraInfo build() {
            return new LocalClubExtraInfo(this);
        }
    }
}
