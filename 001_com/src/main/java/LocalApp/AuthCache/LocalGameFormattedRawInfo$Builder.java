package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Mutable, unsynchronized builder. Setters accept null and return this for chaining.
 */
public final class LocalGameFormattedRawInfo$Builder extends Message.Builder<LocalGameFormattedRawInfo> {
    public String OpenId;
    public String MessageExt;
    public Integer GameId;
    public String ThumbUrl;
    public String Detail;
    public String Title;
    public String MediaTagName;
    public String Url;

    public LocalGameFormattedRawInfo$Builder() {
    }

    /**
     * Prefills the builder from a message for edit-and-rebuild. A null message leaves everything
     * null.
     */
    public LocalGameFormattedRawInfo$Builder(LocalGameFormattedRawInfo message) {
        super(message);
        if (message != null) {
            this.GameId = message.GameId;
            this.Url = message.Url;
            this.Title = message.Title;
            this.Detail = message.Detail;
            this.ThumbUrl = message.ThumbUrl;
            this.OpenId = message.OpenId;
            this.MediaTagName = message.MediaTagName;
            this.MessageExt = message.MessageExt;
        }
    }

    public final LocalGameFormattedRawInfo$Builder GameId(Integer value) {
        this.GameId = value;
        return this;
    }

    public final LocalGameFormattedRawInfo$Builder Url(String value) {
        this.Url = value;
        return this;
    }

    public final LocalGameFormattedRawInfo$Builder Title(String value) {
        this.Title = value;
        return this;
    }

    public final LocalGameFormattedRawInfo$Builder Detail(String value) {
        this.Detail = value;
        return this;
    }

    public final LocalGameFormattedRawInfo$Builder ThumbUrl(String value) {
        this.ThumbUrl = value;
        return this;
    }

    public final LocalGameFormattedRawInfo$Builder OpenId(String value) {
        this.OpenId = value;
        return this;
    }

    public final LocalGameFormattedRawInfo$Builder MediaTagName(String value) {
        this.MediaTagName = value;
        return this;
    }

    public final LocalGameFormattedRawInfo$Builder MessageExt(String value) {
        this.MessageExt = value;
        return this;
    }

    @Override
    public final LocalGameFormattedRawInfo build() {
        // Fails only when GameId is null. Every string field may be left unset.
        checkRequiredFields();
        return new LocalGameFormattedRawInfo(this);
    }
}
