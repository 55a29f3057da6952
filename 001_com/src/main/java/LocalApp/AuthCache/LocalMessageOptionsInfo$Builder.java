package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Builder for LocalMessageOptionsInfo. It is not thread-safe.
 */
public final class LocalMessageOptionsInfo$Builder extends Message.Builder<LocalMessageOptionsInfo> {
    public Integer WhisperDuration;
    public Integer AnimationId;
    public String AppKey;

    public LocalMessageOptionsInfo$Builder() {}

    /**
     * A null source leaves every option unset.
     */
    public LocalMessageOptionsInfo$Builder(LocalMessageOptionsInfo opt) {
        super(opt);
        if (opt != null) {
            WhisperDuration = opt.WhisperDuration;
            AnimationId = opt.AnimationId;
            AppKey = opt.AppKey;
        }
    }

    /**
     * Stored exactly as given. Negative values are not rejected here.
     */
    public final LocalMessageOptionsInfo$Builder WhisperDuration(Integer i) {
        WhisperDuration = i;
        return this;
    }

    public final LocalMessageOptionsInfo$Builder AnimationId(Integer i) {
        AnimationId = i;
        return this;
    }

    public final LocalMessageOptionsInfo$Builder AppKey(String s) {
        AppKey = s;
        return this;
    }

    /**
     * Nothing is required, so this never throws.
     */
    @Override
    public final LocalMessageOptionsInfo build() {
        return new LocalMessageOptionsInfo(this);
    }
}
