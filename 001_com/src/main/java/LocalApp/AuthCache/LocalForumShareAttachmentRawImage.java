/*
 * Wraps one optional string, filename, as an immutable Wire protobuf message, which callers create
 * through its nested Builder. build() constructs directly with no required-field check, so a
 * message with a null filename is allowed. equals() compares filename alone, and hashCode() is the
 * filename's hash, cached in the inherited hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalForumShareAttachmentRawImage extends Message {
    public static final String DEFAULT_FILENAME = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String filename;

    LocalForumShareAttachmentRawImage(Builder builder) {
        super(builder);
        // The value is copied as given, so an unset filename stays null rather than taking
        // DEFAULT_FILENAME.
        this.filename = builder.filename;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof LocalForumShareAttachmentRawImage) {
            return equals(this.filename, ((LocalForumShareAttachmentRawImage) other).filename);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A nonzero cached hash is returned at once; a result of 0 is not cached and is recomputed
        // on each call.
        if (result != 0) {
            return result;
        }
        // The hash is the String hash of filename, so "a" gives 97 and null gives 0.
        if (this.filename != null) {
            result = this.filename.hashCode();
        } else {
            result = 0;
        }
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<LocalForumShareAttachmentRawImage> {
        public String filename;

        public Builder() {}

        public Builder(LocalForumShareAttachmentRawImage message) {
            super(message);
            // A null message leaves filename null, the same state the no-argument constructor
            // gives.
            if (message != null) {
                this.filename = message.filename;
            }
        }

        public final Builder filename(String filename) {
            this.filename = filename;
            return this;
        }

        @Override
        public final LocalForumShareAttachmentRawImage build() {
            // No required-field check runs here, since filename is optional.
            return new LocalForumShareAttachmentRawImage(this);
        }
    }
}
