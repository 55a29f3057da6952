/*
 * Immutable Wire message holding one required string, stickerURL. Instances come only from the
 * nested Builder, whose build checks required fields before calling the package-private
 * constructor.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalStickerRawInfo extends Message {

    public static final String DEFAULT_STICKERURL = "";

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String stickerURL;

    LocalStickerRawInfo(Builder builder) {
        super(builder);
        this.stickerURL = builder.stickerURL;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LocalStickerRawInfo)) return false;
        return equals(stickerURL, ((LocalStickerRawInfo) other).stickerURL);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // null URL hashes to 0 and is recomputed on every call.
        return result != 0 ? result : (hashCode = stickerURL != null ? stickerURL.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<LocalStickerRawInfo> {

        public String stickerURL;

        public Builder() {
        }

        public Builder(LocalStickerRawInfo message) {
            super(message);
            if (message == null) return;
            this.stickerURL = message.stickerURL;
        }

        public final Builder stickerURL(String stickerURL) {
            this.stickerURL = stickerURL;
            return this;
        }

        @Override
        public final LocalStickerRawInfo build() {
            // Throws when stickerURL is still null, since tag 1 is marked REQUIRED.
            checkRequiredFields();
            return new LocalStickerRawInfo(this);
        }
    }
}
