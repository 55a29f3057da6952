/*
 * Holds the payload of a report as an immutable Wire protobuf message with two strings, a
 * screenshot and a chat history. The Builder gathers them, and build() passes it to the
 * constructor, which copies both references. equals and hashCode use the same pair, with the hash
 * cached in the field inherited from Message.
 */
package Synetia;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportInfoContent extends Message {
    public static final String DEFAULT_CHATHISTORY = "";
    public static final String DEFAULT_SCREENSHOT = "";
    /**
     * ScreenShot has tag 1 and ChatHistory tag 2, the reverse of the order the defaults are
     * declared in; the tags, not declaration order, fix the wire numbering.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String ScreenShot;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String ChatHistory;

    ReportInfoContent(Builder builder) {
        super(builder);
        this.ScreenShot = builder.ScreenShot;
        this.ChatHistory = builder.ChatHistory;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof ReportInfoContent)) {
            result = false;
        } else {
            ReportInfoContent it = (ReportInfoContent) obj;
            if (!equals(this.ScreenShot, it.ScreenShot) || !equals(this.ChatHistory, it.ChatHistory)) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int chatHistoryHash = 0;
        int hashCode;
        // Zero doubles as the empty-cache marker, so a message with both strings null is rehashed
        // on each call.
        if ((hashCode = this.hashCode) == 0) {
            int screenShotHash = this.ScreenShot != null ? this.ScreenShot.hashCode() : 0;
            if (this.ChatHistory != null) {
                chatHistoryHash = this.ChatHistory.hashCode();
            }

            // Example: ScreenShot "a" and ChatHistory null gives 97 * 37 + 0 = 3589, since
            // "a".hashCode() is 97.
            hashCode = screenShotHash * 37 + chatHistoryHash;
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    public static final class Builder extends Message.Builder<ReportInfoContent> {
        public String ScreenShot;
        public String ChatHistory;

        public Builder() {
        }

        /**
         * Copies both strings from an existing message; a null message leaves them null.
         */
        public Builder(ReportInfoContent message) {
            super(message);
            if (message != null) {
                this.ScreenShot = message.ScreenShot;
                this.ChatHistory = message.ChatHistory;
            }

        }

        public final Builder ScreenShot(String ScreenShot) {
            this.ScreenShot = ScreenShot;
            return this;
        }

        public final Builder ChatHistory(String ChatHistory) {
            this.ChatHistory = ChatHistory;
            return this;
        }

        /**
         * Nothing is validated, so both strings may be null in the result.
         */
        @Override
        public final ReportInfoContent build() {
            return new ReportInfoContent(this);
        }
    }
}
