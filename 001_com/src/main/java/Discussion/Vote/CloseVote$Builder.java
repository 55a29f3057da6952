package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * A mutable builder for CloseVote, and each setter returns the builder so calls can be chained.
 */
public final class CloseVote$Builder extends Message.Builder<CloseVote>
{
    public ByteString RequestId;
    public Integer VoteId;
    public Boolean NeedDelete;
    
    public CloseVote$Builder() {
    }
    
    public CloseVote$Builder(final CloseVote closeVote) {
        super(closeVote);
        // A null source message leaves every field null.
        if (closeVote != null) {
            this.RequestId = closeVote.RequestId;
            this.VoteId = closeVote.VoteId;
            this.NeedDelete = closeVote.NeedDelete;
        }
    }
    
    public final CloseVote$Builder RequestId(final ByteString requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final CloseVote$Builder VoteId(final Integer voteId) {
        this.VoteId = voteId;
        return this;
    }
    
    /**
     * A null here leaves the field unset in the built message, which is not the same as passing
     * false.
     */
    public final CloseVote$Builder NeedDelete(final Boolean needDelete) {
        this.NeedDelete = needDelete;
        return this;
    }
    
    @Override
    public final CloseVote build() {
        return new CloseVote(this);
    }
}
