package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalGameExtraInfo$Builder extends Message.Builder<LocalGameExtraInfo> {
    public String OpenId;
    public Integer GameId;
    public String MediaTagName;
    public String MessageExt;

    public LocalGameExtraInfo$Builder() {
    }

    /**
     * Copies each field from an existing message. A null message leaves all fields null.
     */
    public LocalGameExtraInfo$Builder(LocalGameExtraInfo message) {
        super(message);
        if (message != null) {
            this.GameId = message.GameId;
            this.OpenId = message.OpenId;
            this.MediaTagName = message.MediaTagName;
            this.MessageExt = message.MessageExt;
        }
    }

    public final LocalGameExtraInfo$Builder GameId(Integer value) {
        this.GameId = value;
        return this;
    }

    public final LocalGameExtraInfo$Builder OpenId(String value) {
        this.OpenId = value;
        return this;
    }

    public final LocalGameExtraInfo$Builder MediaTagName(String value) {
        this.MediaTagName = value;
        return this;
    }

    public final LocalGameExtraInfo$Builder MessageExt(String value) {
        this.MessageExt = value;
        return this;
    }

    @Override
    public final LocalGameExtraInfo build() {
        // Fails while GameId is null. OpenId, MediaTagName and MessageExt may stay unset.
        checkRequiredFields();
        return new LocalGameExtraInfo(this);
    }
}
