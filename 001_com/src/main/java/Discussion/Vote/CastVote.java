/*
 * Wire protocol-buffer message for casting a vote: a request id, a vote id and a repeated list of
 * option ids. It is built only through the nested Builder, whose public fields are set directly or
 * through chained setters. build() hands the builder to the package-private constructor, which
 * reads each field once. equals compares all three fields, and hashCode combines them in tag order
 * and caches the result in the inherited hashCode field.
 */
package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CastVote extends Message
{
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_VOTEID = Integer.valueOf(0);
    public static final List<Integer> DEFAULT_OPTIONID = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer VoteId;
    /**
     * REPEATED lets one cast carry several option ids, and tag 3 must match the schema the peer
     * uses.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT32)
    public final List<Integer> OptionId;
    
    CastVote(final Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.VoteId = builder.VoteId;
        // Unlike the scalar fields, the list is passed through immutableCopyOf rather than stored
        // as the builder's own reference.
        this.OptionId = immutableCopyOf(builder.OptionId);
    }
    
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CastVote)) {
            return false;
        }
        final CastVote castVote = (CastVote)o;
        return equals(this.RequestId, castVote.RequestId) && equals(this.VoteId, castVote.VoteId) && equals(this.OptionId, castVote.OptionId);
    }
    
    public final int hashCode() {
        final int hashCode = this.hashCode;
        // Zero means the hash has not been computed yet, so a message whose hash really is 0
        // recomputes it on every call.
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
        // Example: RequestId null, VoteId 5 and OptionId empty give partial 0 and partial2 = 5 *
        // 37 = 185. An empty list hashes to 1, so the result is 186.
        final int partial2 = (partial + voteIdHash) * 37;
        int optionIdHash = 0;
        if (this.OptionId != null) {
            optionIdHash = this.OptionId.hashCode();
        }
        final int result = partial2 + optionIdHash;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<CastVote>
    {
        public ByteString RequestId;
        public Integer VoteId;
        public List<Integer> OptionId;

        public Builder() {
        }

        public Builder(final CastVote castVote) {
            super(castVote);
            if (castVote != null) {
                this.RequestId = castVote.RequestId;
                this.VoteId = castVote.VoteId;
                // A fresh ArrayList, so later edits to the builder's list do not reach the list
                // held by the source message.
                this.OptionId = (castVote.OptionId == null ? null : new java.util.ArrayList<>(castVote.OptionId));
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

        /**
         * Stores the caller's list reference as is, and null is accepted.
         */
        public final Builder OptionId(final List<Integer> optionId) {
            this.OptionId = optionId;
            return this;
        }

        @Override
        public final CastVote build() {
            return new CastVote(this);
        }
    }
}
