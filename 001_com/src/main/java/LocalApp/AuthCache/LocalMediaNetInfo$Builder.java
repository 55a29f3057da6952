package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for LocalMediaNetInfo. It holds the ByteString by reference, and ByteString is
 * immutable.
 */
public final class LocalMediaNetInfo$Builder extends Message.Builder<LocalMediaNetInfo> {
    public ByteString Thumb;
    public String Path;

    public LocalMediaNetInfo$Builder() {}

    /**
     * A null source yields an empty builder.
     */
    public LocalMediaNetInfo$Builder(LocalMediaNetInfo info) {
        super(info);
        if (info != null) {
            Thumb = info.Thumb;
            Path = info.Path;
        }
    }

    public final LocalMediaNetInfo$Builder Thumb(ByteString byteString) {
        Thumb = byteString;
        return this;
    }

    public final LocalMediaNetInfo$Builder Path(String s) {
        Path = s;
        return this;
    }

    /**
     * Throws if Thumb is null. Path may stay unset.
     */
    @Override
    public final LocalMediaNetInfo build() {
        checkRequiredFields();
        return new LocalMediaNetInfo(this);
    }
}
