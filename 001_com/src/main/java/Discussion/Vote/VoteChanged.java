/*
 * Wire message describing a vote change: vote id, status and creator as int32 values, and
 * discussion and message ids as int64 values, created through VoteChanged$Builder. equals compares
 * all five fields in tag order. hashCode folds them together with a multiplier of 37 and caches
 * the result in the inherited hashCode field.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VoteChanged extends Message
{
    public static final Integer DEFAULT_VOTEID = Integer.valueOf(0);
    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
    public static final Long DEFAULT_DISCUSSIONID = Long.valueOf(0L);
    public static final Long DEFAULT_MESSAGEID = Long.valueOf(0L);
    public static final Integer DEFAULT_CREATOR = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer VoteId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Status;
    /**
     * int64 tags map to Long fields, while the int32 tags map to Integer.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long DiscussionId;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long MessageId;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer Creator;
    
    VoteChanged(final VoteChanged$Builder builder) {
        super(builder);
        this.VoteId = builder.VoteId;
        this.Status = builder.Status;
        this.DiscussionId = builder.DiscussionId;
        this.MessageId = builder.MessageId;
        this.Creator = builder.Creator;
    }
    
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VoteChanged)) {
            return false;
        }
        final VoteChanged voteChanged = (VoteChanged)o;
        return equals(this.VoteId, voteChanged.VoteId) && equals(this.Status, voteChanged.Status) && equals(this.DiscussionId, voteChanged.DiscussionId) && equals(this.MessageId, voteChanged.MessageId) && equals(this.Creator, voteChanged.Creator);
    }
    
    public final int hashCode() {
        final int hashCode = this.hashCode;
        if (hashCode != 0) {
            // A non-zero cached value is returned directly, because 0 means the hash has not been
            // computed.
            return hashCode;
        }
        int voteIdHash = 0;
        if (this.VoteId != null) {
            voteIdHash = this.VoteId.hashCode();
        }
        final int partial = voteIdHash * 37;
        int statusHash = 0;
        if (this.Status != null) {
            statusHash = this.Status.hashCode();
        }
        final int partial2 = (partial + statusHash) * 37;
        int discussionIdHash = 0;
        if (this.DiscussionId != null) {
            // Long.hashCode folds the high and low 32 bits together with XOR, so a DiscussionId of
            // 5 hashes to 5.
            discussionIdHash = this.DiscussionId.hashCode();
        }
        int partial3 = (partial2 + discussionIdHash) * 37;
        int messageIdHash = 0;
        if (this.MessageId != null) {
            messageIdHash = this.MessageId.hashCode();
        }
        final int partial4 = (partial3 + messageIdHash) * 37;
        int creatorHash = 0;
        if (this.Creator != null) {
            creatorHash = this.Creator.hashCode();
        }
        // Example: VoteId 1, Status 2 and everything else null give partial 37 and partial2 = 39 *
        // 37 = 1443. Then partial3 = 1443 * 37 = 53391 and partial4 = 53391 * 37 = 1975467, which
        // is the result.
        final int result = partial4 + creatorHash;
        this.hashCode = result;
        return result;
    }
}
