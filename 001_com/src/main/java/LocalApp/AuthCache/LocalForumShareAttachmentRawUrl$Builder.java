package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Builder for the raw url; both fields are optional and may be null.
 */
public final class LocalForumShareAttachmentRawUrl$Builder extends Message.Builder<LocalForumShareAttachmentRawUrl> {
    public String thumbUrl;
    public String url;

    public LocalForumShareAttachmentRawUrl$Builder() {}

    /**
     * A null source leaves both fields unset.
     */
    public LocalForumShareAttachmentRawUrl$Builder(LocalForumShareAttachmentRawUrl message) {
        super(message);
        if (message != null) {
            this.url = message.url;
            this.thumbUrl = message.thumbUrl;
        }
    }

    public final LocalForumShareAttachmentRawUrl$Builder url(String url) {
        this.url = url;
        return this;
    }

    public final LocalForumShareAttachmentRawUrl$Builder thumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
        return this;
    }

    @Override
    public final LocalForumShareAttachmentRawUrl build() {
        return new LocalForumShareAttachmentRawUrl(this);
    }
}
