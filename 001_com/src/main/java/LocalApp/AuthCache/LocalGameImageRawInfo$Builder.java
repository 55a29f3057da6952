package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Mutable, unsynchronized builder. Setters take any value including null and return this.
 */
public final class LocalGameImageRawInfo$Builder extends Message.Builder<LocalGameImageRawInfo> {
    public Integer ImageWidth;
    public String OpenId;
    public String MessageExt;
    public Integer GameId;
    public String ThumbUrl;
    public String ImageUrl;
    public String MediaTagName;
    public Integer ImageHeight;

    public LocalGameImageRawInfo$Builder() {
    }

    /**
     * Prefills the builder from an existing message. A null message leaves every field null, so
     * the three required fields must then be set before build().
     */
    public LocalGameImageRawInfo$Builder(LocalGameImageRawInfo message) {
        super(message);
        if (message != null) {
            this.GameId = message.GameId;
            this.ThumbUrl = message.ThumbUrl;
            this.ImageUrl = message.ImageUrl;
            this.ImageWidth = message.ImageWidth;
            this.ImageHeight = message.ImageHeight;
            this.OpenId = message.OpenId;
            this.MediaTagName = message.MediaTagName;
            this.MessageExt = message.MessageExt;
        }
    }

    public final LocalGameImageRawInfo$Builder GameId(Integer value) {
        this.GameId = value;
        return this;
    }

    public final LocalGameImageRawInfo$Builder ThumbUrl(String value) {
        this.ThumbUrl = value;
        return this;
    }

    public final LocalGameImageRawInfo$Builder ImageUrl(String value) {
        this.ImageUrl = value;
        return this;
    }

    public final LocalGameImageRawInfo$Builder ImageWidth(Integer value) {
        this.ImageWidth = value;
        return this;
    }

    public final LocalGameImageRawInfo$Builder ImageHeight(Integer value) {
        this.ImageHeight = value;
        return this;
    }

    public final LocalGameImageRawInfo$Builder OpenId(String value) {
        this.OpenId = value;
        return this;
    }

    public final LocalGameImageRawInfo$Builder MediaTagName(String value) {
        this.MediaTagName = value;
        return this;
    }

    public final LocalGameImageRawInfo$Builder MessageExt(String value) {
        this.MessageExt = value;
        return this;
    }

    @Override
    public final LocalGameImageRawInfo build() {
        // Fails unless GameId, ThumbUrl and ImageUrl are all non-null. The size and string extras
        // may stay unset.
        checkRequiredFields();
        return new LocalGameImageRawInfo(this);
    }
}
