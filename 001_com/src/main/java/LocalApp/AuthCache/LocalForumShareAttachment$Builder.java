package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder with no required fields; build never throws for missing values.
 */
public final class LocalForumShareAttachment$Builder extends Message.Builder<LocalForumShareAttachment> {
    public ByteString info;
    public String metaInfo;
    public String tag;

    public LocalForumShareAttachment$Builder() {}

    /**
     * Passing null gives an empty builder instead of failing.
     */
    public LocalForumShareAttachment$Builder(LocalForumShareAttachment message) {
        super(message);
        if (message != null) {
            this.tag = message.tag;
            this.metaInfo = message.metaInfo;
            this.info = message.info;
        }
    }

    public final LocalForumShareAttachment$Builder tag(String tag) {
        this.tag = tag;
        return this;
    }

    public final LocalForumShareAttachment$Builder metaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
        return this;
    }

    public final LocalForumShareAttachment$Builder info(ByteString info) {
        this.info = info;
        return this;
    }

    @Override
    public final LocalForumShareAttachment build() {
        return new LocalForumShareAttachment(this);
    }
}
