package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable item holding a required INT32 timestamp and a required byte payload. The defaults are
 * used only when reading absent fields, never by the builder.
 */
public final class BBVoiceNoteFormat$BBVoiceNoteItem extends Message {
    public static final Integer DEFAULT_TS = Integer.valueOf(0);
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer Ts;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
    public final ByteString Content;

    BBVoiceNoteFormat$BBVoiceNoteItem(BBVoiceNoteFormat$BBVoiceNoteItem$Builder builder) {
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
        if (!(other instanceof BBVoiceNoteFormat$BBVoiceNoteItem)) {
            return false;
        }
        BBVoiceNoteFormat$BBVoiceNoteItem o = (BBVoiceNoteFormat$BBVoiceNoteItem) other;
        if (!(equals(this.Ts, o.Ts) && equals(this.Content, o.Content))) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        // Zero marks the cache as empty. The value is computed once and stored, which relies on
        // the fields being final.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // For example, Ts=1 with a null Content gives 1*37 + 0 = 37.
        result = (this.Ts != null ? this.Ts.hashCode() : 0) * 37;
        result += this.Content != null ? this.Content.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}
