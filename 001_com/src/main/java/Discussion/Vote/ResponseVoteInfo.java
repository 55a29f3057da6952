/*
 * Wire message answering a vote request with the request id, an embedded VoteInfo and an embedded
 * VoteResult, assembled through ResponseVoteInfo$Builder. equals and hashCode rely on the nested
 * messages' own methods for their parts, and the hash is cached in the inherited field.
 */
package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseVoteInfo extends Message
{
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;
    /**
     * A tag with no type marks an embedded message, which is encoded with its own fields.
     */
    @ProtoField(tag = 2)
    public final VoteInfo VoteInfo;
    @ProtoField(tag = 3)
    public final VoteResult Result;
    
    ResponseVoteInfo(final ResponseVoteInfo$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.VoteInfo = builder.VoteInfo;
        this.Result = builder.Result;
    }
    
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ResponseVoteInfo)) {
            return false;
        }
        final ResponseVoteInfo responseVoteInfo = (ResponseVoteInfo)o;
        return equals(this.RequestId, responseVoteInfo.RequestId) && equals(this.VoteInfo, responseVoteInfo.VoteInfo) && equals(this.Result, responseVoteInfo.Result);
    }
    
    public final int hashCode() {
        final int hashCode = this.hashCode;
        // 0 stands for "not yet computed", so a response whose fields are all null recomputes 0 on
        // each call.
        if (hashCode != 0) {
            return hashCode;
        }
        int requestIdHash = 0;
        if (this.RequestId != null) {
            requestIdHash = this.RequestId.hashCode();
        }
        final int partial = requestIdHash * 37;
        int voteInfoHash = 0;
        if (this.VoteInfo != null) {
            voteInfoHash = this.VoteInfo.hashCode();
        }
        final int partial2 = (partial + voteInfoHash) * 37;
        int resultHash = 0;
        if (this.Result != null) {
            resultHash = this.Result.hashCode();
        }
        // Example: RequestId null, a VoteInfo with hash h and Result null give (0 + h) * 37 + 0 =
        // 37h, which wraps on overflow.
        final int result = partial2 + resultHash;
        this.hashCode = result;
        return result;
    }
}
