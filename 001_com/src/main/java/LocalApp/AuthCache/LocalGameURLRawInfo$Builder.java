package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Mutable builder with public fields. It is not thread-safe and can be reused after build().
 */
public final class LocalGameURLRawInfo$Builder extends Message.Builder<LocalGameURLRawInfo> {
    public String Title;
    public String Caption;
    public String ThumbURL;
    public Integer ServiceId;
    public String URL;
    public LocalGameExtraInfo GameExtra;

    public LocalGameURLRawInfo$Builder() {}

    /**
     * Copy constructor. A null source yields an empty builder, because only the field copy is
     * guarded.
     */
    public LocalGameURLRawInfo$Builder(LocalGameURLRawInfo info) {
        super(info);
        if (info != null) {
            Title = info.Title;
            Caption = info.Caption;
            ThumbURL = info.ThumbURL;
            URL = info.URL;
            ServiceId = info.ServiceId;
            GameExtra = info.GameExtra;
        }
    }

    /**
     * Each setter returns this so calls can be chained. Passing null clears the field.
     */
    public final LocalGameURLRawInfo$Builder Title(String s) {
        Title = s;
        return this;
    }

    public final LocalGameURLRawInfo$Builder Caption(String s) {
        Caption = s;
        return this;
    }

    public final LocalGameURLRawInfo$Builder ThumbURL(String s) {
        ThumbURL = s;
        return this;
    }

    public final LocalGameURLRawInfo$Builder URL(String s) {
        URL = s;
        return this;
    }

    public final LocalGameURLRawInfo$Builder ServiceId(Integer i) {
        ServiceId = i;
        return this;
    }

    public final LocalGameURLRawInfo$Builder GameExtra(LocalGameExtraInfo info) {
        GameExtra = info;
        return this;
    }

    /**
     * There are no required fields, so no check runs here and an empty builder builds
     * successfully.
     */
    @Override
    public final LocalGameURLRawInfo build() {
        return new LocalGameURLRawInfo(this);
    }
}
