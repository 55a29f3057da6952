package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Builder for LocalMediaRawInfo, with public mutable fields.
 */
public final class LocalMediaRawInfo$Builder extends Message.Builder<LocalMediaRawInfo> {
    public String Thumb;
    public String Path;

    public LocalMediaRawInfo$Builder() {}

    /**
     * Copying from a null source leaves both fields null.
     */
    public LocalMediaRawInfo$Builder(LocalMediaRawInfo info) {
        super(info);
        if (info != null) {
            Thumb = info.Thumb;
            Path = info.Path;
        }
    }

    public final LocalMediaRawInfo$Builder Thumb(String s) {
        Thumb = s;
        return this;
    }

    public final LocalMediaRawInfo$Builder Path(String s) {
        Path = s;
        return this;
    }

    /**
     * Throws if Thumb is null.
     */
    @Override
    public final LocalMediaRawInfo build() {
        checkRequiredFields();
        return new LocalMediaRawInfo(this);
    }
}
