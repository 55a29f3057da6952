/*
 * Wraps a user report as an immutable Wire protobuf message: a request id and a content payload,
 * both raw bytes, plus an int32 user id and report type. The content is opaque bytes here, so any
 * structured payload must be encoded into a ByteString before it is set on the Builder. build()
 * passes the Builder to the constructor, which copies the four references as they are. equals and
 * hashCode then use those four fields in tag order, with the hash cached in the field inherited
 * from Message.
 */
package Synetia;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportInfo extends Message {
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_USERID;
    /**
     * Initialized inline by autoboxing, while DEFAULT_USERID and DEFAULT_CONTENT are set in the
     * static block. All three hold zero or empty values, and the constructor applies none of them.
     */
    public static final Integer DEFAULT_REPORTTYPE = 0;
    public static final ByteString DEFAULT_CONTENT;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer UserId;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ReportType;
    /**
     * ByteString compares by content, so two reports carrying the same bytes compare equal on this
     * field.
     */
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString Content;

    ReportInfo(Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.UserId = builder.UserId;
        this.ReportType = builder.ReportType;
        this.Content = builder.Content;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof ReportInfo)) {
            result = false;
        } else {
            ReportInfo it = (ReportInfo) obj;
            if (!equals(this.RequestId, it.RequestId) || !equals(this.UserId, it.UserId) || !equals(this.ReportType, it.ReportType) || !equals(this.Content, it.Content)) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int contentHash = 0;
        int hashCode;
        // Zero means not yet cached, so a report hashing to zero is recomputed on each call.
        if ((hashCode = this.hashCode) == 0) {
            int requestIdHash = this.RequestId != null ? this.RequestId.hashCode() : 0;
            int userIdHash = this.UserId != null ? this.UserId.hashCode() : 0;
            int reportTypeHash = this.ReportType != null ? this.ReportType.hashCode() : 0;
            if (this.Content != null) {
                contentHash = this.Content.hashCode();
            }

            // Example: RequestId and Content null, UserId 7 and ReportType 2 gives ((0 * 37 + 7) *
            // 37 + 2) * 37 + 0 = 9657.
            hashCode = ((requestIdHash * 37 + userIdHash) * 37 + reportTypeHash) * 37 + contentHash;
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    static {
        DEFAULT_USERID = Integer.valueOf(0);
        DEFAULT_CONTENT = ByteString.EMPTY;
    }

    public static final class Builder extends Message.Builder<ReportInfo> {
        public ByteString RequestId;
        public Integer UserId;
        public Integer ReportType;
        public ByteString Content;

        public Builder() {
        }

        /**
         * Copies all four fields from a message; with null it leaves them unset.
         */
        public Builder(ReportInfo message) {
            super(message);
            if (message != null) {
                this.RequestId = message.RequestId;
                this.UserId = message.UserId;
                this.ReportType = message.ReportType;
                this.Content = message.Content;
            }

        }

        public final Builder RequestId(ByteString RequestId) {
            this.RequestId = RequestId;
            return this;
        }

        public final Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        public final Builder ReportType(Integer ReportType) {
            this.ReportType = ReportType;
            return this;
        }

        public final Builder Content(ByteString Content) {
            this.Content = Content;
            return this;
        }

        /**
         * No field is checked, so any of the four may be null in the built report.
         */
        @Override
        public final ReportInfo build() {
            return new ReportInfo(this);
        }
    }
}
