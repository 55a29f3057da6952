package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Builder for LocalVoiceNoteRawInfo; Name must be set before build.
 */
public final class LocalVoiceNoteRawInfo$Builder extends Message.Builder<LocalVoiceNoteRawInfo> {

    public String Name;
    public Integer VoiceLength;

    public LocalVoiceNoteRawInfo$Builder() {
    }

    public LocalVoiceNoteRawInfo$Builder(LocalVoiceNoteRawInfo message) {
        super(message);
        // A null message leaves both fields unset.
        if (message == null) return;
        this.Name = message.Name;
        this.VoiceLength = message.VoiceLength;
    }

    public final LocalVoiceNoteRawInfo$Builder Name(String Name) {
        this.Name = Name;
        return this;
    }

    public final LocalVoiceNoteRawInfo$Builder VoiceLength(Integer VoiceLength) {
        this.VoiceLength = VoiceLength;
        return this;
    }

    @Override
    public final LocalVoiceNoteRawInfo build() {
        // Throws if Name is still null, as tag 1 is required.
        checkRequiredFields();
        return new LocalVoiceNoteRawInfo(this);
    }
}
