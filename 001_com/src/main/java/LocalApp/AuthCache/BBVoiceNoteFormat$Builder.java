package LocalApp.AuthCache;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Builder for BBVoiceNoteFormat. It does no required-field check because every field is optional.
 */
public final class BBVoiceNoteFormat$Builder extends Message.Builder<BBVoiceNoteFormat> {
    public String Version;
    public String Author;
    public List<BBVoiceNoteFormat$BBVoiceNoteItem> Item;

    public BBVoiceNoteFormat$Builder() {
    }

    public BBVoiceNoteFormat$Builder(BBVoiceNoteFormat message) {
        super(message);
        if (message != null) {
            this.Version = message.Version;
            this.Author = message.Author;
            // Copies the list so that edits through this builder cannot affect the source message.
            this.Item = (message.Item == null ? null : new java.util.ArrayList<>(message.Item));
        }
    }

    public final BBVoiceNoteFormat$Builder Version(String Version) {
        this.Version = Version;
        return this;
    }

    public final BBVoiceNoteFormat$Builder Author(String Author) {
        this.Author = Author;
        return this;
    }

    public final BBVoiceNoteFormat$Builder Item(List<BBVoiceNoteFormat$BBVoiceNoteItem> Item) {
        // The list is stored by reference until build(), where the message takes its own immutable
        // copy.
        this.Item = Item;
        return this;
    }

    @Override
    public final BBVoiceNoteFormat build() {
        return new BBVoiceNoteFormat(this);
    }
}
