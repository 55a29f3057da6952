/*
 * Immutable Wire protocol message holding one chat item: a required byte payload (tag 2) and an
 * optional format string (tag 1). Callers fill the nested Builder, whose build() checks required
 * fields and then passes the builder to the package-private constructor, which copies both values
 * into final fields. Equality compares both fields with Message's null-safe helper. The hash is
 * computed once and cached in the inherited hashCode field.
 */
package Auth.Buddy.Common;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MultiFormatChatItem extends Message
{
    /**
     * Defaults for unset fields. The constructor copies builder values directly, so an unset
     * Format stays null on the built message instead of becoming the empty string.
     */
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final String DEFAULT_FORMAT = "";
    @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.BYTES)
    public final ByteString Content;
    
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String Format;

    MultiFormatChatItem(final Builder builder) 
    {
        super(builder);
        this.Format = builder.Format;
        this.Content = builder.Content;
    }

    @Override
    public final boolean equals(final Object object) 
    {
        if (object == this) 
        {
            return true;
        }
        if (!(object instanceof MultiFormatChatItem)) {
            return false;
        }
        final MultiFormatChatItem TMultiFormatChatItem = (MultiFormatChatItem)object;
        return this.equals(this.Format, TMultiFormatChatItem.Format) && this.equals(this.Content, TMultiFormatChatItem.Content);
    }
    
    @Override
    public final int hashCode() 
    {
        int hashCode;
        // A cached value of 0 means the hash has not been computed yet. A hash that itself comes
        // out as 0 is simply recomputed on every call.
        if ((hashCode = this.hashCode) == 0) 
        {
            // The hash is the Format hash times 37 plus the Content hash, wrapping on int
            // overflow. For Format "a" (hash 97) and a Content hash h, the result is 3589 + h.
            hashCode = ((this.Format != null) ? this.Format.hashCode() : 0) * 37;
            int n;
            if (this.Content != null) 
            {
                n = this.Content.hashCode();
            }
            else
            {
                n = 0;
            }
            this.hashCode = (hashCode = hashCode + n);
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<MultiFormatChatItem>
    {
        public ByteString Content;
        public String Format;

        public Builder() {
        }

        /**
         * Copies both fields from an existing message so it can be edited and rebuilt. A null
         * message leaves both fields null.
         */
        public Builder(final MultiFormatChatItem TMultiFormatChatItem) {
            super(TMultiFormatChatItem);
            if (TMultiFormatChatItem != null) {
                this.Format = TMultiFormatChatItem.Format;
                this.Content = TMultiFormatChatItem.Content;
            }
        }

        public final Builder Content(final ByteString content) {
            this.Content = content;
            return this;
        }

        public final Builder Format(final String format) {
            this.Format = format;
            return this;
        }

        @Override
        public final MultiFormatChatItem build() {
            // checkRequiredFields rejects the build while Content, the REQUIRED field, is still
            // null, so build() never yields a message without a payload.
            checkRequiredFields();
            return new MultiFormatChatItem(this);
        }

    }
}
