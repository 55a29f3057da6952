/*
 * Holds a game share formatted for display as an immutable Wire protobuf message. It has a
 * required GameId and optional Url, Title, Detail, ThumbUrl, OpenId, MediaTagName and MessageExt
 * strings. Data flows one way: a Builder collects values, build() checks the required field, and
 * the package-private constructor copies all eight values into final fields. equals compares all
 * eight fields. hashCode folds them with a multiplier of 37 and caches the result in the inherited
 * hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable Wire message created only through Builder. Unset fields stay
 * null; the DEFAULT_ constants are not filled in.
 */
public final class LocalGameFormattedRawInfo extends Message {
    /**
     * Nothing here reads these constants. A caller that wants the default for a null field must
     * use the matching constant explicitly.
     */
    public static final String DEFAULT_DETAIL = "";
    public static final String DEFAULT_MEDIATAGNAME = "";
    public static final String DEFAULT_MESSAGEEXT = "";
    public static final String DEFAULT_OPENID = "";
    public static final String DEFAULT_THUMBURL = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_URL = "";
    public static final Integer DEFAULT_GAMEID = 0;
    /**
     * GameId is the only REQUIRED field. Every string field may be left null and build() still
     * succeeds.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer GameId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Url;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Title;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Detail;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String ThumbUrl;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String OpenId;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String MediaTagName;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String MessageExt;

    LocalGameFormattedRawInfo(Builder builder) {
        super(builder);
        this.GameId = builder.GameId;
        this.Url = builder.Url;
        this.Title = builder.Title;
        this.Detail = builder.Detail;
        this.ThumbUrl = builder.ThumbUrl;
        this.OpenId = builder.OpenId;
        this.MediaTagName = builder.MediaTagName;
        this.MessageExt = builder.MessageExt;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocalGameFormattedRawInfo)) {
            return false;
        }
        LocalGameFormattedRawInfo o = (LocalGameFormattedRawInfo) other;
        // Comparison follows declaration order using Message's null-safe helper, so matching nulls
        // are equal. Only these eight fields count, and a single differing field makes the result
        // false.
        if (equals(this.GameId, o.GameId) && equals(this.Url, o.Url) && equals(this.Title, o.Title) && equals(this.Detail, o.Detail) && equals(this.ThumbUrl, o.ThumbUrl) && equals(this.OpenId, o.OpenId) && equals(this.MediaTagName, o.MediaTagName) && equals(this.MessageExt, o.MessageExt)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        // The cache treats 0 as empty. A message that hashes to 0, such as one with all fields
        // null, is recomputed every time it is asked. Final fields mean that a cached nonzero
        // value stays correct.
        int result = this.hashCode;
        if (result == 0) {
            int hashCode2;
            if (this.GameId != null) {
                hashCode2 = this.GameId.hashCode();
            } else {
                hashCode2 = 0;
            }
            // From here, each field's hash is added to the running total and the total is
            // multiplied by 37, with null as 0 and int overflow wrapping. GameId is therefore
            // multiplied seven times: GameId 2 with the rest null gives 2 * 37^7, which wraps to
            // 885193242.
            int i = hashCode2 * 37;
            if (this.Url != null) {
                hashCode2 = this.Url.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.Title != null) {
                i = this.Title.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode2 + i) * 37;
            if (this.Detail != null) {
                hashCode2 = this.Detail.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (i + hashCode2) * 37;
            if (this.ThumbUrl != null) {
                i = this.ThumbUrl.hashCode();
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
            // The last field, MessageExt, is added after the final multiply, so it contributes its
            // own hash unscaled.
            result = i + hashCode;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * This is the mutable collector for the message. Its public fields can be written directly or
     * through the chained setters, and they are only checked when build() runs.
     */
    public static final class Builder extends Message.Builder<LocalGameFormattedRawInfo> {
        public String OpenId;
        public String MessageExt;
        public Integer GameId;
        public String ThumbUrl;
        public String Detail;
        public String Title;
        public String MediaTagName;
        public String Url;

        public Builder() {
        }

        /**
         * Starts a builder from an existing message so that a few fields can be changed before
         * rebuilding. A null message leaves all fields null.
         */
        public Builder(LocalGameFormattedRawInfo message) {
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

        public final Builder GameId(Integer value) {
            this.GameId = value;
            return this;
        }

        public final Builder Url(String value) {
            this.Url = value;
            return this;
        }

        public final Builder Title(String value) {
            this.Title = value;
            return this;
        }

        public final Builder Detail(String value) {
            this.Detail = value;
            return this;
        }

        public final Builder ThumbUrl(String value) {
            this.ThumbUrl = value;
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
        public final LocalGameFormattedRawInfo build() {
            // This must precede the constructor call. It stops any builder whose GameId is null
            // from producing a message.
            checkRequiredFields();
            return new LocalGameFormattedRawInfo(this);
        }
    }
}
