/*
 * Holds one shared forum post as an immutable Wire protobuf message. It carries a required integer
 * bar id, optional thread and post ids, title, content, country code and cover image id, and a
 * repeated list of LocalForumShareAttachment items. Callers fill a Builder, either field by field
 * or by copying an existing message, and then call build(). build() checks the required field
 * before the constructor copies every builder field across. equals and hashCode both cover all
 * eight declared fields, and hashCode caches its result in the inherited hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Immutable Wire message. Only Builder.build() can create one, because the
 * constructor is package-private.
 */
public final class LocalForumShareInfo extends Message {
    /**
     * Neither the constructor nor build() applies the DEFAULT_ constants, so an unset optional
     * field reads as null and readers must substitute the matching constant themselves.
     */
    public static final String DEFAULT_BARCOVERIMGID = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_COUNTRYCODE = "";
    public static final String DEFAULT_TITLE = "";
    public static final Integer DEFAULT_BARID = 0;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Long DEFAULT_POSTID = 0L;
    public static final List<LocalForumShareAttachment> DEFAULT_ATTACHMENT = Collections.emptyList();
    /**
     * REQUIRED makes barid the one field that checkRequiredFields() insists on, so build() fails
     * while it is null.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer barid;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long threadid;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long postid;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String title;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String content;
    /**
     * No Datatype is given because the elements are LocalForumShareAttachment messages rather than
     * scalars.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 6)
    public final List<LocalForumShareAttachment> attachment;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String countryCode;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String barCoverImgID;

    LocalForumShareInfo(Builder builder) {
        super(builder);
        this.barid = builder.barid;
        this.threadid = builder.threadid;
        this.postid = builder.postid;
        this.title = builder.title;
        this.content = builder.content;
        this.attachment = Message.immutableCopyOf(builder.attachment);
        this.countryCode = builder.countryCode;
        this.barCoverImgID = builder.barCoverImgID;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocalForumShareInfo)) {
            return false;
        }
        LocalForumShareInfo o = (LocalForumShareInfo) other;
        // Fields are compared in tag order with Message's null-safe equals helper, so two messages
        // that both leave a field unset still match. The first difference ends the chain. Only
        // declared fields take part.
        if (equals(this.barid, o.barid) && equals(this.threadid, o.threadid) && equals(this.postid, o.postid) && equals(this.title, o.title) && equals(this.content, o.content) && equals(this.attachment, o.attachment) && equals(this.countryCode, o.countryCode) && equals(this.barCoverImgID, o.barCoverImgID)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        // A stored 0 means the hash has not been computed yet. A message whose hash really is 0,
        // such as one with every field null, is recomputed on every call. Because the fields are
        // final, a cached value cannot go stale.
        int result = this.hashCode;
        if (result == 0) {
            int hashCode2;
            if (this.barid != null) {
                hashCode2 = this.barid.hashCode();
            } else {
                hashCode2 = 0;
            }
            // Each step adds the next field's hash to the running total and multiplies by 37, with
            // null counting as 0, and int overflow simply wraps. Example: barid 1 with all other
            // fields null gives 1 * 37^7, which wraps to 442596621.
            int i = hashCode2 * 37;
            if (this.threadid != null) {
                hashCode2 = this.threadid.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.postid != null) {
                i = this.postid.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.title != null) {
                hashCode2 = this.title.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.content != null) {
                i = this.content.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.attachment != null) {
                hashCode2 = this.attachment.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.countryCode != null) {
                i = this.countryCode.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.barCoverImgID != null) {
                hashCode = this.barCoverImgID.hashCode();
            }
            result = i + hashCode;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * This is the mutable side of the message. Its fields are public and can be set directly or
     * through the chained setters, and nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<LocalForumShareInfo> {
        public String barCoverImgID;
        public String content;
        public String countryCode;
        public List<LocalForumShareAttachment> attachment;
        public String title;
        public Long postid;
        public Long threadid;
        public Integer barid;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message for editing; a null message leaves every field
         * null. The attachment list is copied into a new ArrayList, so adding to or removing from
         * the builder's list leaves the source message's list untouched.
         */
        public Builder(LocalForumShareInfo message) {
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

        public final Builder barid(Integer value) {
            this.barid = value;
            return this;
        }

        public final Builder threadid(Long value) {
            this.threadid = value;
            return this;
        }

        public final Builder postid(Long value) {
            this.postid = value;
            return this;
        }

        public final Builder title(String value) {
            this.title = value;
            return this;
        }

        public final Builder content(String value) {
            this.content = value;
            return this;
        }

        /**
         * Keeps the caller's list reference exactly as passed, and null is accepted here.
         */
        public final Builder attachment(List<LocalForumShareAttachment> value) {
            this.attachment = value;
            return this;
        }

        public final Builder countryCode(String value) {
            this.countryCode = value;
            return this;
        }

        public final Builder barCoverImgID(String value) {
            this.barCoverImgID = value;
            return this;
        }

        @Override
        public final LocalForumShareInfo build() {
            // This check runs before the constructor and rejects a builder whose barid is null, so
            // no message is built without it.
            checkRequiredFields();
            return new LocalForumShareInfo(this);
        }
    }
}
