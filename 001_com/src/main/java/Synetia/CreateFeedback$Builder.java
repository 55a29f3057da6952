package Synetia;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable builder for CreateFeedback. Setters return this so calls can be chained.
 */
public final class CreateFeedback$Builder extends Message.Builder<CreateFeedback> {
    public ByteString RequestId;
    public FeedbackInfo FeedbackInfo;

    public CreateFeedback$Builder() {
    }

    /**
     * A null message leaves both fields null, the same as the no-argument constructor.
     */
    public CreateFeedback$Builder(CreateFeedback message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.FeedbackInfo = message.FeedbackInfo;
        }

    }

    /**
     * Passing null clears the field.
     */
    public final CreateFeedback$Builder RequestId(ByteString RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final CreateFeedback$Builder FeedbackInfo(FeedbackInfo FeedbackInfo) {
        this.FeedbackInfo = FeedbackInfo;
        return this;
    }

    @Override
    public final CreateFeedback build() {
        return new CreateFeedback(this);
    }
}
