/*
 * Carries a report about a buzz as an immutable Wire protobuf message with a chat-history string,
 * an int64 buzz id and an int32 club id. Values go into the Builder, and build() hands it to the
 * constructor, which copies the three references. equals and hashCode work over the same three
 * fields in tag order. Unset fields stay null, because this class never fills in the DEFAULT_
 * constants.
 */
package Synetia;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportBuzzInfoContent extends Message {
    public static final String DEFAULT_CHATHISTORY = "";
    public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
    public static final Integer DEFAULT_CLUBID;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String ChatHistory;
    /**
     * Declared int64, so the Java type is Long and the full 64-bit range is kept.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long BuzzId;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ClubId;

    ReportBuzzInfoContent(Builder builder) {
        super(builder);
        this.ChatHistory = builder.ChatHistory;
        this.BuzzId = builder.BuzzId;
        this.ClubId = builder.ClubId;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof ReportBuzzInfoContent)) {
            result = false;
        } else {
            ReportBuzzInfoContent it = (ReportBuzzInfoContent) obj;
            if (!equals(this.ChatHistory, it.ChatHistory) || !equals(this.BuzzId, it.BuzzId) || !equals(this.ClubId, it.ClubId)) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int clubIdHash = 0;
        int hashCode;
        // The cache inherited from Message uses zero for empty, so an all-null message is rehashed
        // on every call.
        if ((hashCode = this.hashCode) == 0) {
            int chatHistoryHash = this.ChatHistory != null ? this.ChatHistory.hashCode() : 0;
            int buzzIdHash = this.BuzzId != null ? this.BuzzId.hashCode() : 0;
            if (this.ClubId != null) {
                clubIdHash = this.ClubId.hashCode();
            }

            // Long.hashCode folds the high and low 32 bits together. Example: ChatHistory null,
            // BuzzId 5 and ClubId 3 gives (0 * 37 + 5) * 37 + 3 = 188.
            hashCode = (chatHistoryHash * 37 + buzzIdHash) * 37 + clubIdHash;
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    static {
        DEFAULT_CLUBID = Integer.valueOf(0);
    }

    public static final class Builder extends Message.Builder<ReportBuzzInfoContent> {
        public String ChatHistory;
        public Long BuzzId;
        public Integer ClubId;

        public Builder() {
        }

        /**
         * Starts a builder from an existing message's three values; a null message leaves them
         * null.
         */
        public Builder(ReportBuzzInfoContent message) {
            super(message);
            if (message != null) {
                this.ChatHistory = message.ChatHistory;
                this.BuzzId = message.BuzzId;
                this.ClubId = message.ClubId;
            }

        }

        public final Builder ChatHistory(String ChatHistory) {
            this.ChatHistory = ChatHistory;
            return this;
        }

        public final Builder BuzzId(Long BuzzId) {
            this.BuzzId = BuzzId;
            return this;
        }

        public final Builder ClubId(Integer ClubId) {
            this.ClubId = ClubId;
            return this;
        }

        /**
         * Nothing is validated, so any of the three fields may be null in the result.
         */
        @Override
        public final ReportBuzzInfoContent build() {
            return new ReportBuzzInfoContent(this);
        }
    }
}
