package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Builder for LocalURLRawInfo; every field is optional, so build never fails on nulls.
 */
public final class LocalURLRawInfo$Builder extends Message.Builder<LocalURLRawInfo> {

    public String Title;
    public String Caption;
    public String ThumbURL;
    public String URL;
    public Integer ServiceId;

    public LocalURLRawInfo$Builder() {
    }

    public LocalURLRawInfo$Builder(LocalURLRawInfo message) {
        super(message);
        // A null source message yields an empty builder.
        if (message == null) return;
        this.Title = message.Title;
        this.Caption = message.Caption;
        this.ThumbURL = message.ThumbURL;
        this.URL = message.URL;
        this.ServiceId = message.ServiceId;
    }

    public final LocalURLRawInfo$Builder Title(String Title) {
        this.Title = Title;
        return this;
    }

    public final LocalURLRawInfo$Builder Caption(String Caption) {
        this.Caption = Caption;
        return this;
    }

    public final LocalURLRawInfo$Builder ThumbURL(String ThumbURL) {
        this.ThumbURL = ThumbURL;
        return this;
    }

    public final LocalURLRawInfo$Builder URL(String URL) {
        this.URL = URL;
        return this;
    }

    public final LocalURLRawInfo$Builder ServiceId(Integer ServiceId) {
        this.ServiceId = ServiceId;
        return this;
    }

    @Override
    public final LocalURLRawInfo build() {
        // No required-field check is needed since no field is required.
        return new LocalURLRawInfo(this);
    }
}
