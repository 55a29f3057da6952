/*
 * Describes a shared game image as an immutable Wire protobuf message. It has three required
 * fields, GameId, ThumbUrl and ImageUrl, plus optional ImageWidth, ImageHeight, OpenId,
 * MediaTagName and MessageExt. A Builder gathers the values, and build() refuses to continue if
 * any required field is null. The package-private constructor then copies all eight fields into
 * final fields. equals and hashCode cover exactly those eight fields, and hashCode keeps its
 * result in the inherited hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable Wire message created only through Builder. Unset optional fields
 * stay null; they do not take the DEFAULT_ values.
 */
public final class LocalGameImageRawInfo extends Message {
    /**
     * These defaults are never filled in by the constructor or by build(). Code reading an unset
     * field gets null and must choose the matching constant itself.
     */
    public static final String DEFAULT_IMAGEURL = "";
    public static final String DEFAULT_MEDIATAGNAME = "";
    public static final String DEFAULT_MESSAGEEXT = "";
    public static final String DEFAULT_OPENID = "";
    public static final String DEFAULT_THUMBURL = "";
    public static final Integer DEFAULT_GAMEID = 0;
    public static final Integer DEFAULT_IMAGEWIDTH = 0;
    public static final Integer DEFAULT_IMAGEHEIGHT = 0;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer GameId;
    /**
     * Unlike the other game messages here, both image URLs are REQUIRED as well as GameId. A
     * builder missing any one of the three cannot build.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String ThumbUrl;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
    public final String ImageUrl;
    /**
     * The width and height are optional, so either may be null even when both URLs are present.
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer ImageWidth;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer ImageHeight;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String OpenId;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String MediaTagName;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String MessageExt;

    LocalGameImageRawInfo(Builder builder) {
        super(builder);
        this.GameId = builder.GameId;
        this.ThumbUrl = builder.ThumbUrl;
        this.ImageUrl = builder.ImageUrl;
        this.ImageWidth = builder.ImageWidth;
        this.ImageHeight = builder.ImageHeight;
        this.OpenId = builder.OpenId;
        this.MediaTagName = builder.MediaTagName;
        this.MessageExt = builder.MessageExt;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocalGameImageRawInfo)) {
            return false;
        }
        LocalGameImageRawInfo o = (LocalGameImageRawInfo) other;
        // Fields are compared one by one in declaration order with Message's null-safe helper. Two
        // unset fields match, and any mismatch makes the result false.
        if (equals(this.GameId, o.GameId) && equals(this.ThumbUrl, o.ThumbUrl) && equals(this.ImageUrl, o.ImageUrl) && equals(this.ImageWidth, o.ImageWidth) && equals(this.ImageHeight, o.ImageHeight) && equals(this.OpenId, o.OpenId) && equals(this.MediaTagName, o.MediaTagName) && equals(this.MessageExt, o.MessageExt)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        // A cached 0 is treated as "not computed". A message that hashes to 0, such as one with
        // every field null, is therefore recomputed on each call. The final fields keep any cached
        // value valid.
        int result = this.hashCode;
        if (result == 0) {
            int hashCode2;
            if (this.GameId != null) {
                hashCode2 = this.GameId.hashCode();
            } else {
                hashCode2 = 0;
            }
            // Each later field is added to the running total and the total is multiplied by 37,
            // with null counting as 0 and overflow wrapping. Fields earlier in the order are
            // multiplied more often. For example, ImageHeight 3 with all other fields null gives 3
            // * 37^3 = 151959.
            int i = hashCode2 * 37;
            if (this.ThumbUrl != null) {
                hashCode2 = this.ThumbUrl.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.ImageUrl != null) {
                i = this.ImageUrl.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.ImageWidth != null) {
                hashCode2 = this.ImageWidth.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.ImageHeight != null) {
                i = this.ImageHeight.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.OpenId != null) {
                hashCode2 = this.OpenId.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.MediaTagName != null) {
                i = this.MediaTagName.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.MessageExt != null) {
                hashCode = this.MessageExt.hashCode();
            }
            // MessageExt is added after the last multiply, so it enters the hash unscaled.
            result = i + hashCode;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * This is the writable form of the message. Values can be assigned through the public fields
     * or the chained setters, and none is checked before build().
     */
    public static final class Builder extends Message.Builder<LocalGameImageRawInfo> {
        public Integer ImageWidth;
        public String OpenId;
        public String MessageExt;
        public Integer GameId;
        public String ThumbUrl;
        public String ImageUrl;
        public String MediaTagName;
        public Integer ImageHeight;

        public Builder() {
        }

        /**
         * Copies all eight fields from an existing message so that some can be edited before a new
         * build. Passing null yields a builder with every field null.
         */
        public Builder(LocalGameImageRawInfo message) {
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

        public final Builder GameId(Integer value) {
            this.GameId = value;
            return this;
        }

        public final Builder ThumbUrl(String value) {
            this.ThumbUrl = value;
            return this;
        }

        public final Builder ImageUrl(String value) {
            this.ImageUrl = value;
            return this;
        }

        public final Builder ImageWidth(Integer value) {
            this.ImageWidth = value;
            return this;
        }

        public final Builder ImageHeight(Integer value) {
            this.ImageHeight = value;
            return this;
        }

        public final Builder OpenId(String value) {
            this.OpenId = value;
            return this;
        }

        public final Builder MediaTagName(String value) {
            this.MediaTagName = value;
            return this;
        }

        public final Builder MessageExt(String value) {
            this.MessageExt = value;
            return this;
        }

        @Override
        public final LocalGameImageRawInfo build() {
            // This runs before the constructor and rejects a builder if GameId, ThumbUrl or
            // ImageUrl is null.
            checkRequiredFields();
            return new LocalGameImageRawInfo(this);
        }
    }
}
