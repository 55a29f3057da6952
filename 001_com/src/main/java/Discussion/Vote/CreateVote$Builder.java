package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * A mutable builder for CreateVote, and each setter returns the builder so calls can be chained.
 */
public final class CreateVote$Builder extends Message.Builder<CreateVote>
{
    public ByteString RequestId;
    public VoteInfo Vote;
    
    public CreateVote$Builder() {
    }
    
    public CreateVote$Builder(final CreateVote createVote) {
        super(createVote);
        // A null source message leaves both fields null. Otherwise the VoteInfo reference is
        // shared, not copied.
        if (createVote != null) {
            this.RequestId = createVote.RequestId;
            this.Vote = createVote.Vote;
        }
    }
    
    public final CreateVote$Builder RequestId(final ByteString requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final CreateVote$Builder Vote(final VoteInfo vote) {
        this.Vote = vote;
        return this;
    }
    
    @Override
    public final CreateVote build() {
        return new CreateVote(this);
    }
}
