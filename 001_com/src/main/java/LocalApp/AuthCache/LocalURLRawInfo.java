/*
 * Immutable Wire message with five optional fields: four strings and an int32 service id. Callers
 * fill the nested Builder and call build, which hands it to the package-private constructor that
 * copies each field into a final field. No field is required, so build runs no check and any field
 * may end up null. equals and hashCode both walk the five fields in declaration order.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalURLRawInfo extends Message {

    /**
     * Defaults for each field; the constructor copies builder values as they are, so an unset
     * field stays null rather than taking these.
     */
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_CAPTION = "";
    public static final String DEFAULT_THUMBURL = "";
    public static final String DEFAULT_URL = "";
    public static final Integer DEFAULT_SERVICEID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Title;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Caption;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String ThumbURL;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String URL;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer ServiceId;

    LocalURLRawInfo(Builder builder) {
        super(builder);
        this.Title = builder.Title;
        this.Caption = builder.Caption;
        this.ThumbURL = builder.ThumbURL;
        this.URL = builder.URL;
        this.ServiceId = builder.ServiceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LocalURLRawInfo)) return false;
        LocalURLRawInfo o = (LocalURLRawInfo) other;
        // Fields are compared pairwise in declaration order, and the chain stops at the first
        // mismatch.
        return equals(Title, o.Title)
                && equals(Caption, o.Caption)
                && equals(ThumbURL, o.ThumbURL)
                && equals(URL, o.URL)
                && equals(ServiceId, o.ServiceId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 before adding the next field's hash, so order matters: a
            // Title alone is multiplied by 37 four times (37^4 = 1874161), while a ServiceId of 3
            // with all else null gives exactly 3.
            result = Title != null ? Title.hashCode() : 0;
            result = result * 37 + (Caption != null ? Caption.hashCode() : 0);
            result = result * 37 + (ThumbURL != null ? ThumbURL.hashCode() : 0);
            result = result * 37 + (URL != null ? URL.hashCode() : 0);
            result = result * 37 + (ServiceId != null ? ServiceId.hashCode() : 0);
            // A total of 0 looks the same as an empty cache, so such a message is rehashed on each
            // call.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LocalURLRawInfo> {

        public String Title;
        public String Caption;
        public String ThumbURL;
        public String URL;
        public Integer ServiceId;

        public Builder() {
        }

        /**
         * Lets callers start from an existing message, change a few fields and build a new one; a
         * null message leaves every field null.
         */
        public Builder(LocalURLRawInfo message) {
            super(message);
            if (message == null) return;
            this.Title = message.Title;
            this.Caption = message.Caption;
            this.ThumbURL = message.ThumbURL;
            this.URL = message.URL;
            this.ServiceId = message.ServiceId;
        }

        public final Builder Title(String Title) {
            this.Title = Title;
            return this;
        }

        public final Builder Caption(String Caption) {
            this.Caption = Caption;
            return this;
        }

        public final Builder ThumbURL(String ThumbURL) {
            this.ThumbURL = ThumbURL;
            return this;
        }

        public final Builder URL(String URL) {
            this.URL = URL;
            return this;
        }

        public final Builder ServiceId(Integer ServiceId) {
            this.ServiceId = ServiceId;
            return this;
        }

        @Override
        public final LocalURLRawInfo build() {
            return new LocalURLRawInfo(this);
        }
    }
}
