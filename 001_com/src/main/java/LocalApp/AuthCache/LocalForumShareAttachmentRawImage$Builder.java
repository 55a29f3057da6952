package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Builder for the raw image; filename may stay null.
 */
public final class LocalForumShareAttachmentRawImage$Builder extends Message.Builder<LocalForumShareAttachmentRawImage> {
    public String filename;

    public LocalForumShareAttachmentRawImage$Builder() {}

    public LocalForumShareAttachmentRawImage$Builder(LocalForumShareAttachmentRawImage message) {
        super(message);
        if (message != null) {
            this.filename = message.filename;
        }
    }

    public final LocalForumShareAttachmentRawImage$Builder filename(String filename) {
        this.filename = filename;
        return this;
    }

    @Override
    public final LocalForumShareAttachmentRawImage build() {
        return new LocalForumShareAttachmentRawImage(this);
    }
}
