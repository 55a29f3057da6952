/*
 * Immutable Wire message holding a repeated int64 list of icon ids. The nested Builder collects a
 * list, and build passes it through the library's immutableCopyOf helper into the final field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalUserIconList extends Message {

    public static final List<Long> DEFAULT_ICONID = Collections.emptyList();

    @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.INT64)
    public final List<Long> iconId;

    LocalUserIconList(Builder builder) {
        super(builder);
        this.iconId = immutableCopyOf(builder.iconId);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LocalUserIconList)) return false;
        return equals(iconId, ((LocalUserIconList) other).iconId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Delegates to List.hashCode: an empty list gives 1, and a list holding only 5L gives 31 *
        // 1 + 5 = 36.
        return result != 0 ? result : (hashCode = iconId != null ? iconId.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<LocalUserIconList> {

        public List<Long> iconId;

        public Builder() {
        }

        public Builder(LocalUserIconList message) {
            super(message);
            if (message == null) return;
            // Copies into a new ArrayList so edits through the builder do not reach the source
            // message's list; the iconId setter, by contrast, keeps the caller's list reference.
            this.iconId = (message.iconId == null ? null : new java.util.ArrayList<>(message.iconId));
        }

        public final Builder iconId(List<Long> iconId) {
            this.iconId = iconId;
            return this;
        }

        @Override
        public final LocalUserIconList build() {
            return new LocalUserIconList(this);
        }
    }
}
