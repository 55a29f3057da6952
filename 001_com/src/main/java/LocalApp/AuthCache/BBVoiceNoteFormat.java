/*
 * Holds a voice-note record as an immutable Wire protobuf message: a Version string (tag 1), an
 * Author string (tag 2) and a repeated list of BBVoiceNoteItem entries (tag 3), each pairing an
 * int32 Ts with a bytes Content. Values are gathered on a mutable Builder and frozen by build(),
 * which calls the package-private constructor, so code outside the package can only get instances
 * through the builders. Both classes compare and hash over all their fields, and hashCode caches
 * its result in the field inherited from Message.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;
import com.squareup.wire.ByteString;

public final class BBVoiceNoteFormat extends Message {
    public static final String DEFAULT_AUTHOR = "";
    public static final String DEFAULT_VERSION = "";
    /**
     * Shared empty value for the repeated Item field; Collections.emptyList() is immutable, so one
     * instance can be handed out everywhere.
     */
    public static final List<BBVoiceNoteItem> DEFAULT_ITEM = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Version;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Author;
    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public final List<BBVoiceNoteItem> Item;

    BBVoiceNoteFormat(Builder builder) {
        super(builder);
        this.Version = builder.Version;
        this.Author = builder.Author;
        // Only the repeated field goes through immutableCopyOf; Version and Author are Strings and
        // are stored as the same references.
        this.Item = immutableCopyOf(builder.Item);
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof BBVoiceNoteFormat)) {
            return false;
        }
        BBVoiceNoteFormat o = (BBVoiceNoteFormat) other;
        // All three fields must match; Item is compared as a List, where element order counts and
        // each element is compared with BBVoiceNoteItem.equals.
        if (!(equals(this.Version, o.Version) && equals(this.Author, o.Author) && equals(this.Item, o.Item))) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field uses 0 to mean not yet computed, so a message whose hash
        // works out to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Example: Version "a" (hash 97), Author null, Item empty (List hash 1) gives 97*37 =
        // 3589, then (3589+0)*37 = 132793, then 132793+1 = 132794.
        result = (this.Version != null ? this.Version.hashCode() : 0) * 37;
        result = (result + (this.Author != null ? this.Author.hashCode() : 0)) * 37;
        result += this.Item != null ? this.Item.hashCode() : 0;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<BBVoiceNoteFormat> {
        public String Version;
        public String Author;
        public List<BBVoiceNoteItem> Item;

        public Builder() {
        }

        /**
         * Copy constructor for edit-and-rebuild: Item goes into a fresh ArrayList, so adding to
         * the builder's list cannot change the source message's list; a null message leaves every
         * field null.
         */
        public Builder(BBVoiceNoteFormat message) {
            super(message);
            if (message != null) {
                this.Version = message.Version;
                this.Author = message.Author;
                this.Item = (message.Item == null ? null : new java.util.ArrayList<>(message.Item));
            }
        }

        public final Builder Version(String Version) {
            this.Version = Version;
            return this;
        }

        public final Builder Author(String Author) {
            this.Author = Author;
            return this;
        }

        /**
         * Stores the caller's list itself, so changes the caller makes to it before build() are
         * seen by the built message.
         */
        public final Builder Item(List<BBVoiceNoteItem> Item) {
            this.Item = Item;
            return this;
        }

        @Override
        public final BBVoiceNoteFormat build() {
            return new BBVoiceNoteFormat(this);
        }
    }

    /**
     * One timestamped chunk of the note; both fields are REQUIRED, so its builder refuses an item
     * missing either.
     */
    public static final class BBVoiceNoteItem extends Message {
        public static final Integer DEFAULT_TS = Integer.valueOf(0);
        public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
        @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
        public final Integer Ts;
        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
        public final ByteString Content;

        BBVoiceNoteItem(Builder builder) {
            super(builder);
            this.Ts = builder.Ts;
            this.Content = builder.Content;
        }

        @Override
        public final boolean equals(Object other) {
            boolean isEqual = true;
            if (other == this) {
                return true;
            }
            if (!(other instanceof BBVoiceNoteItem)) {
                return false;
            }
            BBVoiceNoteItem o = (BBVoiceNoteItem) other;
            if (!(equals(this.Ts, o.Ts) && equals(this.Content, o.Content))) {
                isEqual = false;
            }
            return isEqual;
        }

        @Override
        public final int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            result = (this.Ts != null ? this.Ts.hashCode() : 0) * 37;
            result += this.Content != null ? this.Content.hashCode() : 0;
            this.hashCode = result;
            return result;
        }

        public static final class Builder extends Message.Builder<BBVoiceNoteItem> {
            public Integer Ts;
            public ByteString Content;

            public Builder() {
            }

            public Builder(BBVoiceNoteItem message) {
                super(message);
                if (message != null) {
                    this.Ts = message.Ts;
                    this.Content = message.Content;
                }
            }

            public final Builder Ts(Integer Ts) {
                this.Ts = Ts;
                return this;
            }

            public final Builder Content(ByteString Content) {
                this.Content = Content;
                return this;
            }

            @Override
            public final BBVoiceNoteItem build() {
                // Wire's check of the REQUIRED fields runs first, so a null Ts or Content stops
                // the build before any item is constructed.
                checkRequiredFields();
                return new BBVoiceNoteItem(this);
            }
        }
    }
}
