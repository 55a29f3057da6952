/*
 * Immutable Wire message pairing a nested LocalVoiceNoteRawInfo with a required int32 timestamp,
 * an optional int32 status and an optional string message id. It is built through
 * LocalVoiceNoteInfo$Builder, and its equals and hashCode call into the nested voice message's own
 * methods.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalVoiceNoteInfo extends Message {

    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final String DEFAULT_MSGID = "";

    /**
     * No Datatype is given here because this field is itself a message, a LocalVoiceNoteRawInfo
     * under tag 1.
     */
    @ProtoField(tag = 1)
    public final LocalVoiceNoteRawInfo Voice;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Status;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String MsgId;

    LocalVoiceNoteInfo(LocalVoiceNoteInfo$Builder builder) {
        super(builder);
        this.Voice = builder.Voice;
        this.Timestamp = builder.Timestamp;
        this.Status = builder.Status;
        this.MsgId = builder.MsgId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LocalVoiceNoteInfo)) return false;
        LocalVoiceNoteInfo o = (LocalVoiceNoteInfo) other;
        return equals(Voice, o.Voice)
                && equals(Timestamp, o.Timestamp)
                && equals(Status, o.Status)
                && equals(MsgId, o.MsgId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Voice != null ? Voice.hashCode() : 0;
            // Example: with only Timestamp set to 10 the value here is 0 * 37 + 10 = 10, then 370
            // after a null Status and 13690 after a null MsgId.
            result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
            result = result * 37 + (Status != null ? Status.hashCode() : 0);
            result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
