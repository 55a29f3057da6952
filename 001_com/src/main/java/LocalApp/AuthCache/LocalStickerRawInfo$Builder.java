package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Mutable builder for LocalStickerRawInfo; fields are public and may be set directly or through
 * the chained setter.
 */
public final class LocalStickerRawInfo$Builder extends Message.Builder<LocalStickerRawInfo> {

    public String stickerURL;

    public LocalStickerRawInfo$Builder() {
    }

    public LocalStickerRawInfo$Builder(LocalStickerRawInfo message) {
        super(message);
        // A null message leaves every field unset, giving an empty builder.
        if (message == null) return;
        this.stickerURL = message.stickerURL;
    }

    public final LocalStickerRawInfo$Builder stickerURL(String stickerURL) {
        this.stickerURL = stickerURL;
        return this;
    }

    @Override
    public final LocalStickerRawInfo build() {
        // Throws if stickerURL is still null, because tag 1 is marked required.
        checkRequiredFields();
        return new LocalStickerRawInfo(this);
    }
}
