package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Builder for LocalLocationRawInfo, with public mutable fields.
 */
public final class LocalLocationRawInfo$Builder extends Message.Builder<LocalLocationRawInfo> {
    public String Title;
    public Float Latitude;
    public Float Longitude;

    public LocalLocationRawInfo$Builder() {}

    /**
     * Copying from a null source leaves all fields null.
     */
    public LocalLocationRawInfo$Builder(LocalLocationRawInfo info) {
        super(info);
        if (info != null) {
            Title = info.Title;
            Latitude = info.Latitude;
            Longitude = info.Longitude;
        }
    }

    public final LocalLocationRawInfo$Builder Title(String s) {
        Title = s;
        return this;
    }

    /**
     * Boxed Float is used so that "unset" (null) can be told apart from 0.0f.
     */
    public final LocalLocationRawInfo$Builder Latitude(Float f) {
        Latitude = f;
        return this;
    }

    public final LocalLocationRawInfo$Builder Longitude(Float f) {
        Longitude = f;
        return this;
    }

    /**
     * Throws if Latitude or Longitude is still null.
     */
    @Override
    public final LocalLocationRawInfo build() {
        checkRequiredFields();
        return new LocalLocationRawInfo(this);
    }
}
