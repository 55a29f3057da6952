package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Builder for LocalWebRawInfo; all fields optional, setters chain.
 */
public final class LocalWebRawInfo$Builder extends Message.Builder<LocalWebRawInfo> {

    public String Tag;
    public String Title;
    public String Text;
    public String ThumbURL;
    public Integer Layout;
    public Integer Forwarding;
    public String Data;

    public LocalWebRawInfo$Builder() {
    }

    public LocalWebRawInfo$Builder(LocalWebRawInfo message) {
        super(message);
        // A null source message gives an empty builder.
        if (message == null) return;
        this.Tag = message.Tag;
        this.Title = message.Title;
        this.Text = message.Text;
        this.ThumbURL = message.ThumbURL;
        this.Layout = message.Layout;
        this.Forwarding = message.Forwarding;
        this.Data = message.Data;
    }

    public final LocalWebRawInfo$Builder Tag(String Tag) {
        this.Tag = Tag;
        return this;
    }

    public final LocalWebRawInfo$Builder Title(String Title) {
        this.Title = Title;
        return this;
    }

    public final LocalWebRawInfo$Builder Text(String Text) {
        this.Text = Text;
        return this;
    }

    public final LocalWebRawInfo$Builder ThumbURL(String ThumbURL) {
        this.ThumbURL = ThumbURL;
        return this;
    }

    public final LocalWebRawInfo$Builder Layout(Integer Layout) {
        this.Layout = Layout;
        return this;
    }

    public final LocalWebRawInfo$Builder Forwarding(Integer Forwarding) {
        this.Forwarding = Forwarding;
        return this;
    }

    public final LocalWebRawInfo$Builder Data(String Data) {
        this.Data = Data;
        return this;
    }

    @Override
    public final LocalWebRawInfo build() {
        // No required fields here, so construction never fails.
        return new LocalWebRawInfo(this);
    }
}
