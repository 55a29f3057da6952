package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for a voice note item. Both Ts and Content are required, so build() rejects a builder
 * where either is still null.
 */
public final class BBVoiceNoteFormat$BBVoiceNoteItem$Builder extends Message.Builder<BBVoiceNoteFormat$BBVoiceNoteItem> {
    public Integer Ts;
    public ByteString Content;

    public BBVoiceNoteFormat$BBVoiceNoteItem$Builder() {
    }

    /**
     * A null message leaves every field null, the same as the no-argument constructor.
     */
    public BBVoiceNoteFormat$BBVoiceNoteItem$Builder(BBVoiceNoteFormat$BBVoiceNoteItem message) {
        super(message);
        if (message != null) {
            this.Ts = message.Ts;
            this.Content = message.Content;
        }
    }

    public final BBVoiceNoteFormat$BBVoiceNoteItem$Builder Ts(Integer Ts) {
        this.Ts = Ts;
        return this;
    }

    public final BBVoiceNoteFormat$BBVoiceNoteItem$Builder Content(ByteString Content) {
        this.Content = Content;
        return this;
    }

    @Override
    public final BBVoiceNoteFormat$BBVoiceNoteItem build() {
        // Must run before construction so that a message missing a required field is never
        // created.
        checkRequiredFields();
        return new BBVoiceNoteFormat$BBVoiceNoteItem(this);
    }
}
