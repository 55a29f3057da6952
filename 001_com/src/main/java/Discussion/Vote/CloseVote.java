/*
 * Wire message asking to close a vote: a request id, a vote id and a NeedDelete flag. The nested
 * Builder collects the fields, and build() passes the builder to the package-private constructor.
 * equals and hashCode treat all three fields as the message's value, and hashCode keeps its result
 * in the inherited hashCode field for later calls.
 */
package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CloseVote extends Message
{
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_VOTEID = Integer.valueOf(0);
    /**
     * Zero and false constants that match the wire types of the fields below.
     */
    public static final Boolean DEFAULT_NEEDDELETE = Boolean.valueOf(false);
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer VoteId;
    /**
     * Tag numbers are the field numbers on the wire, so changing one breaks decoding by any peer
     * built from the same schema.
     */
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean NeedDelete;
    
    CloseVote(final Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.VoteId = builder.VoteId;
        this.NeedDelete = builder.NeedDelete;
    }
    
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof CloseVote)) {
            return false;
        }
        final CloseVote closeVote = (CloseVote)o;
        return equals(this.RequestId, closeVote.RequestId) && equals(this.VoteId, closeVote.VoteId) && equals(this.NeedDelete, closeVote.NeedDelete);
    }
    
    public final int hashCode() {
        final int hashCode = this.hashCode;
        // A stored 0 looks the same as "not computed", so a hash that comes out as zero is rebuilt
        // on each call.
        if (hashCode != 0) {
            return hashCode;
        }
        int requestIdHash = 0;
        if (this.RequestId != null) {
            requestIdHash = this.RequestId.hashCode();
        }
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
        // Example: RequestId null, VoteId 7 and NeedDelete true give partial2 = 7 * 37 = 259.
        // Boolean true hashes to 1231, so the result is 1490.
        final int result = partial2 + needDeleteHash;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<CloseVote>
    {
        public ByteString RequestId;
        public Integer VoteId;
        public Boolean NeedDelete;

        public Builder() {
        }

        public Builder(final CloseVote closeVote) {
            super(closeVote);
            // A null source leaves every field null, the same as the no-argument constructor.
            if (closeVote != null) {
                this.RequestId = closeVote.RequestId;
                this.VoteId = closeVote.VoteId;
                this.NeedDelete = closeVote.NeedDelete;
            }
        }

        public final Builder RequestId(final ByteString requestId) {
            this.RequestId = requestId;
            return this;
        }

        public final Builder VoteId(final Integer voteId) {
            this.VoteId = voteId;
            return this;
        }

        public final Builder NeedDelete(final Boolean needDelete) {
            this.NeedDelete = needDelete;
            return this;
        }

        @Override
        public final CloseVote build() {
            return new CloseVote(this);
        }
    }
}
