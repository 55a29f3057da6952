/*
 * Immutable Wire message of seven optional fields: string tag, title, text, thumbnail URL and
 * data, plus int32 layout and forwarding values. The nested Builder gathers them through chained
 * setters, and build passes it to the package-private constructor, which copies them into final
 * fields with no required-field check. equals compares all seven and hashCode mixes them, both in
 * declaration order, and the hash is cached in the inherited hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalWebRawInfo extends Message {

    /**
     * Per-field defaults that the constructor never applies; fields left unset on the builder stay
     * null here.
     */
    public static final String DEFAULT_TAG = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TEXT = "";
    public static final String DEFAULT_THUMBURL = "";
    public static final Integer DEFAULT_LAYOUT = 0;
    public static final Integer DEFAULT_FORWARDING = 0;
    public static final String DEFAULT_DATA = "";

    /**
     * Tags 1 to 7 follow declaration order, and in encoded form they, not the Java names, identify
     * each field, so renumbering one breaks reading of data written earlier.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Tag;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Title;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Text;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String ThumbURL;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer Layout;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer Forwarding;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String Data;

    LocalWebRawInfo(Builder builder) {
        super(builder);
        this.Tag = builder.Tag;
        this.Title = builder.Title;
        this.Text = builder.Text;
        this.ThumbURL = builder.ThumbURL;
        this.Layout = builder.Layout;
        this.Forwarding = builder.Forwarding;
        this.Data = builder.Data;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LocalWebRawInfo)) return false;
        LocalWebRawInfo o = (LocalWebRawInfo) other;
        // Stops at the first differing field; two messages built from the same builder values
        // compare equal.
        return equals(Tag, o.Tag)
                && equals(Title, o.Title)
                && equals(Text, o.Text)
                && equals(ThumbURL, o.ThumbURL)
                && equals(Layout, o.Layout)
                && equals(Forwarding, o.Forwarding)
                && equals(Data, o.Data);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Tag != null ? Tag.hashCode() : 0;
            result = result * 37 + (Title != null ? Title.hashCode() : 0);
            result = result * 37 + (Text != null ? Text.hashCode() : 0);
            result = result * 37 + (ThumbURL != null ? ThumbURL.hashCode() : 0);
            // Example: with only Layout set to 1 the value here is 1, then 1 * 37 = 37 after a
            // null Forwarding and 37 * 37 = 1369 after a null Data.
            result = result * 37 + (Layout != null ? Layout.hashCode() : 0);
            result = result * 37 + (Forwarding != null ? Forwarding.hashCode() : 0);
            result = result * 37 + (Data != null ? Data.hashCode() : 0);
            // A computed 0 cannot be told apart from the empty cache, so such a message is
            // rehashed on every call.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LocalWebRawInfo> {

        public String Tag;
        public String Title;
        public String Text;
        public String ThumbURL;
        public Integer Layout;
        public Integer Forwarding;
        public String Data;

        public Builder() {
        }

        /**
         * Used to edit a message: take an existing one, change some fields and build a new one;
         * passing null gives an empty builder.
         */
        public Builder(LocalWebRawInfo message) {
            super(message);
            if (message == null) return;
            this.Tag = message.Tag;
            this.Title = message.Title;
            this.Text = message.Text;
            this.ThumbURL = message.ThumbURL;
            this.Layout = message.Layout;
            this.Forwarding = message.Forwarding;
            this.Data = message.Data;
        }

        public final Builder Tag(String Tag) {
            this.Tag = Tag;
            return this;
        }

        public final Builder Title(String Title) {
            this.Title = Title;
            return this;
        }

        public final Builder Text(String Text) {
            this.Text = Text;
            return this;
        }

        public final Builder ThumbURL(String ThumbURL) {
            this.ThumbURL = ThumbURL;
            return this;
        }

        public final Builder Layout(Integer Layout) {
            this.Layout = Layout;
            return this;
        }

        public final Builder Forwarding(Integer Forwarding) {
            this.Forwarding = Forwarding;
            return this;
        }

        public final Builder Data(String Data) {
            this.Data = Data;
            return this;
        }

        @Override
        public final LocalWebRawInfo build() {
            return new LocalWebRawInfo(this);
        }
    }
}
