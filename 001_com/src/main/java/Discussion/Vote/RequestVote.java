/*
 * Wire message requesting a vote, carrying a request id, a vote id, a version number and a
 * NeedVoteInfo flag, all filled in through the nested Builder. build() passes the builder to the
 * package-private constructor, which copies the four values into final fields. equals compares
 * them in tag order. hashCode folds them together with a multiplier of 37 and caches the result in
 * the inherited hashCode field.
 */
package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestVote extends Message
{
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_VOTEID = Integer.valueOf(0);
    /**
     * Zero and false defaults that match the int32 and bool wire types below.
     */
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    public static final Boolean DEFAULT_NEEDVOTEINFO = Boolean.valueOf(false);
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer VoteId;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Version;
    /**
     * Tags 1 to 4 are wire field numbers and must stay in step with the schema the other side
     * uses.
     */
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean NeedVoteInfo;
    
    RequestVote(final Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.VoteId = builder.VoteId;
        this.Version = builder.Version;
        this.NeedVoteInfo = builder.NeedVoteInfo;
    }
    
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RequestVote)) {
            return false;
        }
        final RequestVote requestVote = (RequestVote)o;
        // The comparison stops at the first field that differs, checking in tag order.
        return equals(this.RequestId, requestVote.RequestId) && equals(this.VoteId, requestVote.VoteId) && equals(this.Version, requestVote.Version) && equals(this.NeedVoteInfo, requestVote.NeedVoteInfo);
    }
    
    public final int hashCode() {
        final int hashCode = this.hashCode;
        // A non-zero value means an earlier call already computed and stored the hash.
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
        int versionHash = 0;
        if (this.Version != null) {
            versionHash = this.Version.hashCode();
        }
        // Example: RequestId null, VoteId 2 and Version 3 give partial2 = 2 * 37 = 74 and partial3
        // = (74 + 3) * 37 = 2849. With NeedVoteInfo false, which hashes to 1237, the result is
        // 4086.
        int partial3 = (partial2 + versionHash) * 37;
        int needVoteInfoHash = 0;
        if (this.NeedVoteInfo != null) {
            needVoteInfoHash = this.NeedVoteInfo.hashCode();
        }
        // int arithmetic wraps silently on overflow, so large field hashes only change the value
        // and throw no exception.
        final int result = partial3 + needVoteInfoHash;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<RequestVote>
    {
        public ByteString RequestId;
        public Integer VoteId;
        public Integer Version;
        public Boolean NeedVoteInfo;

        public Builder() {
        }

        public Builder(final RequestVote requestVote) {
            super(requestVote);
            // A null source leaves all four fields null.
            if (requestVote != null) {
                this.RequestId = requestVote.RequestId;
                this.VoteId = requestVote.VoteId;
                this.Version = requestVote.Version;
                this.NeedVoteInfo = requestVote.NeedVoteInfo;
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

        public final Builder Version(final Integer version) {
            this.Version = version;
            return this;
        }

        /**
         * Passing null clears the flag, and this setter does not default it to false.
         */
        public final Builder NeedVoteInfo(final Boolean needVoteInfo) {
            this.NeedVoteInfo = needVoteInfo;
            return this;
        }

        @Override
        public final RequestVote build() {
            return new RequestVote(this);
        }
    }
}
