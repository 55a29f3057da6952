/*
 * Wire message wrapping a repeated list of MultiFormatChatItem entries under tag 1. The nested
 * Builder collects the list, and build() hands the builder to the constructor. The constructor
 * stores the list through immutableCopyOf rather than assigning the builder's field. Equality and
 * the cached hash depend on the list alone.
 */
package Auth.Buddy.Common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MultiFormatChatList extends Message
{
    public static final List<MultiFormatChatItem> DEFAULT_CHATITEMS;
    @ProtoField(label=Message.Label.REPEATED, tag=1)
    public final List<MultiFormatChatItem> ChatItems;
    
    static 
    {
        DEFAULT_CHATITEMS = Collections.emptyList();
    }

    MultiFormatChatList(final Builder builder) 
    {
        super(builder);
        this.ChatItems = immutableCopyOf(builder.ChatItems);
    }

    @Override
    public final boolean equals(final Object object) 
    {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MultiFormatChatList)) {
            return false;
        }
        // Uses the list's own equals, so element order matters and duplicate items count.
        return this.equals(this.ChatItems, ((MultiFormatChatList)object).ChatItems);
    }
    
    @Override
    public final int hashCode() 
    {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            if (this.ChatItems != null) {
                // Follows the List hash contract. An empty list hashes to 1, so an empty message
                // caches its hash on the first call.
                hashCode = this.ChatItems.hashCode();
            }
            else {
                hashCode = 0;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<MultiFormatChatList>
    {
        public List<MultiFormatChatItem> ChatItems;

        public Builder() {
        }

        public Builder(final MultiFormatChatList TMultiFormatChatList) {
            super(TMultiFormatChatList);
            if (TMultiFormatChatList != null) {
                // Copies into a new ArrayList so that adding to this builder's list does not touch
                // the source message's list.
                this.ChatItems = (TMultiFormatChatList.ChatItems == null ? null : new java.util.ArrayList<>(TMultiFormatChatList.ChatItems));
            }
        } 

        public final Builder ChatItems(final List<MultiFormatChatItem> list) {
            // Keeps the caller's list itself, so edits made to that list before build() still show
            // up in the built message.
            this.ChatItems = list;
            return this;
        }

        @Override
        public final MultiFormatChatList build() {
            // There is no required-field check here: the only field is repeated, so an unset list
            // is allowed.
            return new MultiFormatChatList(this);
        }

    }
}
