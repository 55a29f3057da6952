package Auth.Buddy.Common;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Builder for MultiFormatChatList; no fields are required, so build never rejects it.
 */
public final class MultiFormatChatList$Builder extends Message.Builder<MultiFormatChatList>
{
    public List<MultiFormatChatItem> ChatItems;

    public MultiFormatChatList$Builder() {
    }

    public MultiFormatChatList$Builder(final MultiFormatChatList TMultiFormatChatList) {
        super(TMultiFormatChatList);
        if (TMultiFormatChatList != null) {
            // Copies the source list so edits through this builder leave the source message
            // unchanged.
            this.ChatItems = (TMultiFormatChatList.ChatItems == null ? null : new java.util.ArrayList<>(TMultiFormatChatList.ChatItems));
        }
    } 
    
    public final MultiFormatChatList$Builder ChatItems(final List<MultiFormatChatItem> list) {
        // The list is stored by reference; it is copied only when build runs.
        this.ChatItems = list;
        return this;
    }

    @Override
    public final MultiFormatChatList build() {
        return new MultiFormatChatList(this);
    }

}
