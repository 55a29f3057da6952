package Auth.Buddy.Common;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable builder for MultiFormatChatItem; fields are public and can be set directly or through
 * the chained setters.
 */
public final class MultiFormatChatItem$Builder extends Message.Builder<MultiFormatChatItem>
{
    public ByteString Content;
    public String Format;

    public MultiFormatChatItem$Builder() {
    }

    public MultiFormatChatItem$Builder(final MultiFormatChatItem TMultiFormatChatItem) {
        super(TMultiFormatChatItem);
        // A null source leaves every field unset, the same as the no-argument constructor.
        if (TMultiFormatChatItem != null) {
            this.Format = TMultiFormatChatItem.Format;
            this.Content = TMultiFormatChatItem.Content;
        }
    }

    public final MultiFormatChatItem$Builder Content(final ByteString content) {
        this.Content = content;
        return this;
    }

    public final MultiFormatChatItem$Builder Format(final String format) {
        this.Format = format;
        return this;
    }

    @Override
    public final MultiFormatChatItem build() {
        // Throws if Content, the required field, is still null, so a built item always carries a
        // payload.
        checkRequiredFields();
        return new MultiFormatChatItem(this);
    }

}
