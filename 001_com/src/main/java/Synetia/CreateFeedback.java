/*
 * Defines an immutable Wire protobuf message that pairs a byte-string request id with an embedded
 * FeedbackInfo, built only through its Builder. Callers fill the Builder with chained setters or
 * its public fields. build() then hands the Builder to the package-private constructor, which
 * copies both references. equals and hashCode compare and hash exactly those two fields, and the
 * hash is cached in the field inherited from Message.
 */
package Synetia;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateFeedback extends Message {
    public static final ByteString DEFAULT_REQUESTID;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;
    /**
     * No datatype is given, so the annotation's default applies and the field is carried as an
     * embedded message.
     */
    @ProtoField(tag = 2)
    public final FeedbackInfo FeedbackInfo;

    CreateFeedback(Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.FeedbackInfo = builder.FeedbackInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof CreateFeedback)) {
            result = false;
        } else {
            CreateFeedback it = (CreateFeedback) obj;
            if (!equals(this.RequestId, it.RequestId) || !equals(this.FeedbackInfo, it.FeedbackInfo)) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int feedbackInfoHash = 0;
        int hashCode;
        // Zero marks the cache as empty, so a message whose fields hash to zero, such as one with
        // both fields null, recomputes on every call.
        if ((hashCode = this.hashCode) == 0) {
            int requestIdHash = this.RequestId != null ? this.RequestId.hashCode() : 0;
            if (this.FeedbackInfo != null) {
                feedbackInfoHash = this.FeedbackInfo.hashCode();
            }

            // Example: RequestId null and a FeedbackInfo hashing to 5 gives 0 * 37 + 5 = 5.
            hashCode = requestIdHash * 37 + feedbackInfoHash;
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    static {
        DEFAULT_REQUESTID = ByteString.EMPTY;
    }

    public static final class Builder extends Message.Builder<CreateFeedback> {
        public ByteString RequestId;
        public FeedbackInfo FeedbackInfo;

        public Builder() {
        }

        /**
         * Copies both fields from an existing message so a variant can be built; a null message
         * leaves both unset.
         */
        public Builder(CreateFeedback message) {
            super(message);
            if (message != null) {
                this.RequestId = message.RequestId;
                this.FeedbackInfo = message.FeedbackInfo;
            }

        }

        public final Builder RequestId(ByteString RequestId) {
            this.RequestId = RequestId;
            return this;
        }

        public final Builder FeedbackInfo(FeedbackInfo FeedbackInfo) {
            this.FeedbackInfo = FeedbackInfo;
            return this;
        }

        /**
         * No field is checked, so either field of the built message may be null.
         */
        @Override
        public final CreateFeedback build() {
            return new CreateFeedback(this);
        }
    }
}
