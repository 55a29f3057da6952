/*
 * Builder for ResponseVoteInfo. RequestId, a nested VoteInfo and a VoteResult are set directly or
 * through chained setters, and build() hands the builder to ResponseVoteInfo's package-private
 * constructor.
 */
package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ResponseVoteInfo$Builder extends Message.Builder<ResponseVoteInfo>
{
    public ByteString RequestId;
    public VoteInfo VoteInfo;
    public VoteResult Result;
    
    public ResponseVoteInfo$Builder() {
    }
    
    /**
     * With a non-null source, the nested VoteInfo and VoteResult objects are shared by reference,
     * not rebuilt. A null source leaves every field null.
     */
    public ResponseVoteInfo$Builder(final ResponseVoteInfo responseVoteInfo) {
        super(responseVoteInfo);
        if (responseVoteInfo != null) {
            this.RequestId = responseVoteInfo.RequestId;
            this.VoteInfo = responseVoteInfo.VoteInfo;
            this.Result = responseVoteInfo.Result;
        }
    }
    
    public final ResponseVoteInfo$Builder RequestId(final ByteString requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final ResponseVoteInfo$Builder VoteInfo(final VoteInfo voteInfo) {
        this.VoteInfo = voteInfo;
        return this;
    }
    
    public final ResponseVoteInfo$Builder Result(final VoteResult result) {
        this.Result = result;
        return this;
    }
    
    @Override
    public final ResponseVoteInfo build() {
        return new ResponseVoteInfo(this);
    }
}
