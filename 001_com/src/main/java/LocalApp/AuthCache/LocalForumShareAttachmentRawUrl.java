/*
 * Holds two optional strings, url and thumbUrl, as an immutable Wire protobuf message, which
 * callers create through its nested Builder. build() constructs directly without a required-field
 * check, so either field may be null. equals() compares both fields, and hashCode() folds them in
 * tag order, url first, caching the result in the inherited hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalForumShareAttachmentRawUrl extends Message {
    public static final String DEFAULT_THUMBURL = "";
    public static final String DEFAULT_URL = "";
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String thumbUrl;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String url;

    LocalForumShareAttachmentRawUrl(Builder builder) {
        super(builder);
        // Fields are copied as given, so unset values stay null instead of taking DEFAULT_URL or
        // DEFAULT_THUMBURL.
        this.url = builder.url;
        this.thumbUrl = builder.thumbUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof LocalForumShareAttachmentRawUrl) {
            LocalForumShareAttachmentRawUrl o = (LocalForumShareAttachmentRawUrl) other;
            // Both url and thumbUrl must match through Message's equals helper.
            if (equals(this.url, o.url) && equals(this.thumbUrl, o.thumbUrl)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A cached nonzero value is reused; a hash of 0 is recomputed on every call.
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.url != null) {
            hashCode = this.url.hashCode();
        } else {
            hashCode = 0;
        }
        // The url hash is weighted by 37 and the thumbUrl hash is added: url "a" (97) with
        // thumbUrl null gives 97*37+0 = 3589.
        int i = hashCode * 37;
        if (this.thumbUrl != null) {
            result = this.thumbUrl.hashCode();
        } else {
            result = 0;
        }
        result = i + result;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<LocalForumShareAttachmentRawUrl> {
        public String thumbUrl;
        public String url;

        public Builder() {}

        public Builder(LocalForumShareAttachmentRawUrl message) {
            super(message);
            // A null message leaves both fields null, the same state the no-argument constructor
            // gives.
            if (message != null) {
                this.url = message.url;
                this.thumbUrl = message.thumbUrl;
            }
        }

        public final Builder url(String url) {
            this.url = url;
            return this;
        }

        public final Builder thumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
            return this;
        }

        @Override
        public final LocalForumShareAttachmentRawUrl build() {
            // Both fields are optional, so the message is built with no required-field check.
            return new LocalForumShareAttachmentRawUrl(this);
        }
    }
}
