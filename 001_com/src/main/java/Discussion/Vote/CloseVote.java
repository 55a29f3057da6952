package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CloseVote extends Message
{
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_VOTEID = Integer.valueOf(0);
    public static final Boolean DEFAULT_NEEDDELETE = Boolean.valueOf(false);
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer VoteId;
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean NeedDelete;
    
    /**
     * Unset builder fields stay null here and are not replaced by the DEFAULT_ constants.
     */
    CloseVote(final CloseVote$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.VoteId = builder.VoteId;
        this.NeedDelete = builder.NeedDelete;
    }
    
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CloseVote)) {
            return false;
        }
        final CloseVote closeVote = (CloseVote)o;
        // Equality compares all three fields, and a null field equals only null.
        return equals(this.RequestId, closeVote.RequestId) && equals(this.VoteId, closeVote.VoteId) && equals(this.NeedDelete, closeVote.NeedDelete);
    }
    
    /**
     * A cached value of 0 is treated as "not computed", so a hash that really is 0 is recomputed
     * on each call.
     */
    public final int hashCode() {
        final int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int requestIdHash = 0;
        if (this.RequestId != null) {
            requestIdHash = this.RequestId.hashCode();
        }
        // Fields are folded in order with a factor of 37, null counting as 0. With VoteId 5,
        // NeedDelete null and RequestId null, the result is (0*37 + 5)*37 + 0 = 185.
        int partial = requestIdHash * 37;
        int voteIdHash = 0;
        if (this.VoteId != null) {
            voteIdHash = this.VoteId.hashCode();
        }
        final int partial2 = (partial + voteIdHash) * 37;
        int needDeleteHash = 0;
        if (this.NeedDelete != null) {
            needDeleteHash = this.NeedDelete.hashCode();
        }
        final int result = partial2 + needDeleteHash;
        this.hashCode = result;
        return result;
    }
}
