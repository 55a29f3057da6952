package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * A mutable builder for RequestVote, and each setter returns the builder so calls can be chained.
 */
public final class RequestVote$Builder extends Message.Builder<RequestVote>
{
    public ByteString RequestId;
    public Integer VoteId;
    public Integer Version;
    public Boolean NeedVoteInfo;
    
    public RequestVote$Builder() {
    }
    
    public RequestVote$Builder(final RequestVote requestVote) {
        super(requestVote);
        // A null source message leaves every field null.
        if (requestVote != null) {
            this.RequestId = requestVote.RequestId;
            this.VoteId = requestVote.VoteId;
            this.Version = requestVote.Version;
            this.NeedVoteInfo = requestVote.NeedVoteInfo;
        }
    }
    
    public final RequestVote$Builder RequestId(final ByteString requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final RequestVote$Builder VoteId(final Integer voteId) {
        this.VoteId = voteId;
        return this;
    }
    
    public final RequestVote$Builder Version(final Integer version) {
        this.Version = version;
        return this;
    }
    
    /**
     * A null here leaves the field unset in the built message, which is not the same as passing
     * false.
     */
    public final RequestVote$Builder NeedVoteInfo(final Boolean needVoteInfo) {
        this.NeedVoteInfo = needVoteInfo;
        return this;
    }
    
    @Override
    public final RequestVote build() {
        return new RequestVote(this);
    }
}
