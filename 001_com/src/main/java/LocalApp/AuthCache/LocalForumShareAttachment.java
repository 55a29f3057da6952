/*
 * Holds an optional string tag, string metaInfo and byte payload info as an immutable Wire
 * protobuf message, which callers create through its nested Builder. No field is REQUIRED, so
 * build() constructs directly without a required-field check. The constructor copies the Builder's
 * values unchanged, and equals() and hashCode() walk the fields in tag order (tag, metaInfo, info)
 * rather than in declaration order. The hash is cached in the inherited hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalForumShareAttachment extends Message {
    public static final ByteString DEFAULT_INFO = ByteString.EMPTY;
    public static final String DEFAULT_METAINFO = "";
    public static final String DEFAULT_TAG = "";
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString info;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String metaInfo;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String tag;

    /**
     * Unset fields stay null here; DEFAULT_INFO, DEFAULT_METAINFO and DEFAULT_TAG are not applied.
     */
    LocalForumShareAttachment(Builder builder) {
        super(builder);
        this.tag = builder.tag;
        this.metaInfo = builder.metaInfo;
        this.info = builder.info;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof LocalForumShareAttachment) {
            LocalForumShareAttachment o = (LocalForumShareAttachment) other;
            // All three fields must match through Message's equals helper for the result to be
            // true.
            if (equals(this.tag, o.tag) && equals(this.metaInfo, o.metaInfo) && equals(this.info, o.info)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // i starts at 0 so that a null info adds nothing in the final sum.
        int i = 0;
        int result = this.hashCode;
        // A nonzero cached hash is returned at once; a hash of 0 is recomputed on every call.
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.tag != null) {
            hashCode = this.tag.hashCode();
        } else {
            hashCode = 0;
        }
        // Fields are folded in as running value times 37 plus the next hash: tag "a" (97),
        // metaInfo "b" (98) and info null give (97*37+98)*37+0 = 136419.
        int i2 = hashCode * 37;
        if (this.metaInfo != null) {
            hashCode = this.metaInfo.hashCode();
        } else {
            hashCode = 0;
        }
        if (this.info != null) {
            i = this.info.hashCode();
        }
        i += (hashCode + i2) * 37;
        this.hashCode = i;
        return i;
    }

    public static final class Builder extends Message.Builder<LocalForumShareAttachment> {
        public ByteString info;
        public String metaInfo;
        public String tag;

        public Builder() {}

        public Builder(LocalForumShareAttachment message) {
            super(message);
            // A null message leaves all three fields null, the same state the no-argument
            // constructor gives.
            if (message != null) {
                this.tag = message.tag;
                this.metaInfo = message.metaInfo;
                this.info = message.info;
            }
        }

        public final Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public final Builder metaInfo(String metaInfo) {
            this.metaInfo = metaInfo;
            return this;
        }

        public final Builder info(ByteString info) {
            this.info = info;
            return this;
        }

        @Override
        public final LocalForumShareAttachment build() {
            // No checkRequiredFields() call is needed, because every field is optional.
            return new LocalForumShareAttachment(this);
        }
    }
}
