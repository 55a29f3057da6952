/*
 * Builder for VoteChanged that collects a vote id, status, discussion id, message id and creator.
 * Each setter stores its argument and returns this so calls chain, and build() passes the builder
 * to VoteChanged's package-private constructor.
 */
package Discussion.Vote;

import com.squareup.wire.Message;

public final class VoteChanged$Builder extends Message.Builder<VoteChanged>
{
    public Integer VoteId;
    public Integer Status;
    public Long DiscussionId;
    public Long MessageId;
    public Integer Creator;
    
    public VoteChanged$Builder() {
    }
    
    /**
     * Copying starts from the message's five values, and a null source leaves all of them null.
     */
    public VoteChanged$Builder(final VoteChanged voteChanged) {
        super(voteChanged);
        if (voteChanged != null) {
            this.VoteId = voteChanged.VoteId;
            this.Status = voteChanged.Status;
            this.DiscussionId = voteChanged.DiscussionId;
            this.MessageId = voteChanged.MessageId;
            this.Creator = voteChanged.Creator;
        }
    }
    
    public final VoteChanged$Builder VoteId(final Integer voteId) {
        this.VoteId = voteId;
        return this;
    }
    
    public final VoteChanged$Builder Status(final Integer status) {
        this.Status = status;
        return this;
    }
    
    /**
     * DiscussionId and MessageId are Long to match their int64 tags, and the other three fields
     * are Integer.
     */
    public final VoteChanged$Builder DiscussionId(final Long discussionId) {
        this.DiscussionId = discussionId;
        return this;
    }
    
    public final VoteChanged$Builder MessageId(final Long messageId) {
        this.MessageId = messageId;
        return this;
    }
    
    public final VoteChanged$Builder Creator(final Integer creator) {
        this.Creator = creator;
        return this;
    }
    
    @Override
    public final VoteChanged build() {
        return new VoteChanged(this);
    }
}
