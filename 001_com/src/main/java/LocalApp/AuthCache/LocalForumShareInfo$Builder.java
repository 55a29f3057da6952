package LocalApp.AuthCache;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Mutable, unsynchronized builder. Setters may be called in any order, may be passed null, and
 * return this for chaining.
 */
public final class LocalForumShareInfo$Builder extends Message.Builder<LocalForumShareInfo> {
    public String barCoverImgID;
    public String content;
    public String countryCode;
    public List<LocalForumShareAttachment> attachment;
    public String title;
    public Long postid;
    public Long threadid;
    public Integer barid;

    public LocalForumShareInfo$Builder() {
    }

    /**
     * Prefills the builder from an existing message so it can be edited and rebuilt. A null
     * message leaves every field null.
     */
    public LocalForumShareInfo$Builder(LocalForumShareInfo message) {
        super(message);
        if (message != null) {
            this.barid = message.barid;
            this.threadid = message.threadid;
            this.postid = message.postid;
            this.title = message.title;
            this.content = message.content;
            this.attachment = (message.attachment == null ? null : new java.util.ArrayList<>(message.attachment));
            this.countryCode = message.countryCode;
            this.barCoverImgID = message.barCoverImgID;
        }
    }

    public final LocalForumShareInfo$Builder barid(Integer value) {
        this.barid = value;
        return this;
    }

    public final LocalForumShareInfo$Builder threadid(Long value) {
        this.threadid = value;
        return this;
    }

    public final LocalForumShareInfo$Builder postid(Long value) {
        this.postid = value;
        return this;
    }

    public final LocalForumShareInfo$Builder title(String value) {
        this.title = value;
        return this;
    }

    public final LocalForumShareInfo$Builder content(String value) {
        this.content = value;
        return this;
    }

    /**
     * Keeps the caller's list reference as it is. The list is passed through immutableCopyOf only
     * when build() creates the message.
     */
    public final LocalForumShareInfo$Builder attachment(List<LocalForumShareAttachment> value) {
        this.attachment = value;
        return this;
    }

    public final LocalForumShareInfo$Builder countryCode(String value) {
        this.countryCode = value;
        return this;
    }

    public final LocalForumShareInfo$Builder barCoverImgID(String value) {
        this.barCoverImgID = value;
        return this;
    }

    @Override
    public final LocalForumShareInfo build() {
        // Fails while barid is null. All other fields may be left unset.
        checkRequiredFields();
        return new LocalForumShareInfo(this);
    }
}
