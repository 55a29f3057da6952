/*
 * Mutable builder for LocalVoiceNoteInfo. Setters store a value and return this for chaining, and
 * build checks required fields before handing itself to the message's package-private constructor.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalVoiceNoteInfo$Builder extends Message.Builder<LocalVoiceNoteInfo> {

    public LocalVoiceNoteRawInfo Voice;
    public Integer Timestamp;
    public Integer Status;
    public String MsgId;

    public LocalVoiceNoteInfo$Builder() {
    }

    public LocalVoiceNoteInfo$Builder(LocalVoiceNoteInfo message) {
        super(message);
        if (message == null) return;
        // Voice is taken as a reference to the same LocalVoiceNoteRawInfo instance.
        this.Voice = message.Voice;
        this.Timestamp = message.Timestamp;
        this.Status = message.Status;
        this.MsgId = message.MsgId;
    }

    public final LocalVoiceNoteInfo$Builder Voice(LocalVoiceNoteRawInfo Voice) {
        this.Voice = Voice;
        return this;
    }

    public final LocalVoiceNoteInfo$Builder Timestamp(Integer Timestamp) {
        this.Timestamp = Timestamp;
        return this;
    }

    public final LocalVoiceNoteInfo$Builder Status(Integer Status) {
        this.Status = Status;
        return this;
    }

    public final LocalVoiceNoteInfo$Builder MsgId(String MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    @Override
    public final LocalVoiceNoteInfo build() {
        // Fails when Timestamp is null, since that tag is REQUIRED; Voice, Status and MsgId may be
        // left unset.
        checkRequiredFields();
        return new LocalVoiceNoteInfo(this);
    }
}
