/*
 * Immutable Wire message for a voice clip: a required string name and an optional int32 length.
 * The nested Builder collects both, and build refuses a missing name before calling the
 * package-private constructor. LocalVoiceNoteInfo holds one of these, so its equals and hashCode
 * feed that message's comparisons.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalVoiceNoteRawInfo extends Message {

    public static final String DEFAULT_NAME = "";
    /**
     * Not substituted by the constructor, so an unset VoiceLength stays null in the message.
     */
    public static final Integer DEFAULT_VOICELENGTH = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Name;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer VoiceLength;

    LocalVoiceNoteRawInfo(Builder builder) {
        super(builder);
        this.Name = builder.Name;
        this.VoiceLength = builder.VoiceLength;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LocalVoiceNoteRawInfo)) return false;
        LocalVoiceNoteRawInfo o = (LocalVoiceNoteRawInfo) other;
        return equals(Name, o.Name)
                && equals(VoiceLength, o.VoiceLength);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Name != null ? Name.hashCode() : 0;
            // Example: a null Name and VoiceLength 5 give 0 * 37 + 5 = 5; the name's hash is
            // always scaled by 37 before the length is added.
            result = result * 37 + (VoiceLength != null ? VoiceLength.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LocalVoiceNoteRawInfo> {

        public String Name;
        public Integer VoiceLength;

        public Builder() {
        }

        public Builder(LocalVoiceNoteRawInfo message) {
            super(message);
            if (message == null) return;
            this.Name = message.Name;
            this.VoiceLength = message.VoiceLength;
        }

        public final Builder Name(String Name) {
            this.Name = Name;
            return this;
        }

        public final Builder VoiceLength(Integer VoiceLength) {
            this.VoiceLength = VoiceLength;
            return this;
        }

        @Override
        public final LocalVoiceNoteRawInfo build() {
            // Name is REQUIRED, so a builder without it fails here instead of producing a message.
            checkRequiredFields();
            return new LocalVoiceNoteRawInfo(this);
        }
    }
}
