/*
 * Wire message that pairs a request id with an embedded VoteInfo message for the vote being
 * created. The nested Builder fills both fields, and build() passes the builder to the
 * package-private constructor. Equality and hashing go field by field, and the nested VoteInfo's
 * own equals and hashCode handle its contents.
 */
package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateVote extends Message
{
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;
    /**
     * No type is given, so the field is encoded as an embedded VoteInfo message.
     */
    @ProtoField(tag = 2)
    public final VoteInfo Vote;
    
    CreateVote(final Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Vote = builder.Vote;
    }
    
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CreateVote)) {
            return false;
        }
        final CreateVote createVote = (CreateVote)o;
        return equals(this.RequestId, createVote.RequestId) && equals(this.Vote, createVote.Vote);
    }
    
    public final int hashCode() {
        final int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int requestIdHash = 0;
        if (this.RequestId != null) {
            requestIdHash = this.RequestId.hashCode();
        }
        // With two fields, only RequestId's hash is scaled by 37 before Vote's hash is added.
        // Example: RequestId and Vote both null give 0, which is never cached.
        final int partial = requestIdHash * 37;
        int voteHash = 0;
        if (this.Vote != null) {
            voteHash = this.Vote.hashCode();
        }
        final int result = partial + voteHash;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<CreateVote>
    {
        public ByteString RequestId;
        public VoteInfo Vote;

        public Builder() {
        }

        public Builder(final CreateVote createVote) {
            super(createVote);
            if (createVote != null) {
                this.RequestId = createVote.RequestId;
                // The nested VoteInfo is shared by reference with the source message.
                this.Vote = createVote.Vote;
            }
        }

        public final Builder RequestId(final ByteString requestId) {
            this.RequestId = requestId;
            return this;
        }

        public final Builder Vote(final VoteInfo vote) {
            this.Vote = vote;
            return this;
        }

        @Override
        public final CreateVote build() {
            return new CreateVote(this);
        }
    }
}
