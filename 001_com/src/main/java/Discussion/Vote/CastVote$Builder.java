package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

/**
 * A mutable builder for CastVote, and each setter returns the builder so calls can be chained.
 */
public final class CastVote$Builder extends Message.Builder<CastVote>
{
    public ByteString RequestId;
    public Integer VoteId;
    public List<Integer> OptionId;
    
    public CastVote$Builder() {
    }
    
    public CastVote$Builder(final CastVote castVote) {
        super(castVote);
        // A null source message leaves every field null.
        if (castVote != null) {
            this.RequestId = castVote.RequestId;
            this.VoteId = castVote.VoteId;
            // Only the option list is copied. The other fields are immutable values and are
            // shared.
            this.OptionId = (castVote.OptionId == null ? null : new java.util.ArrayList<>(castVote.OptionId));
        }
    }
    
    public final CastVote$Builder RequestId(final ByteString requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final CastVote$Builder VoteId(final Integer voteId) {
        this.VoteId = voteId;
        return this;
    }
    
    /**
     * The list is kept by reference until build() makes an immutable copy of it.
     */
    public final CastVote$Builder OptionId(final List<Integer> optionId) {
        this.OptionId = optionId;
        return this;
    }
    
    @Override
    public final CastVote build() {
        return new CastVote(this);
    }
}
