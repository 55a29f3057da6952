/*
 * Sends a CreateComment message for a post in a thread, copying reply targets into both the
 * message and a CommentExtraInfo packed as protoinfo. getMessage() also builds a
 * CreateCommentExtraInfo holding the bar, thread and post ids plus those same extra-info bytes.
 * preStartRequest() passes whatever that field holds to putContext under the request id.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.CommentExtraInfo;
import com.zalsabex.bars.protocol.cmd.CreateComment;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public class CreateCommentRequest extends TCPBarRequest {
    public static final int INVALID_USER_ID = -1;

    /**
     * Context bundle holding the bar, thread and post ids of the comment, plus the serialized
     * CommentExtraInfo.
     */
    public static class CreateCommentExtraInfo {
        public ObjectId mIds;
        public byte[] mCommentProtoInfo;
    }

    private int mBarId;
    private long mThreadId;
    private long mPostId;
    private long mReplyCommentId;
    private int mReplyUserId;
    private String mContent;

    private CreateCommentExtraInfo mCreateCommentExtraInfo;

    public CreateCommentRequest(int barId, long threadId, long postId, String content, int replyUserId, long replyCommentId) {
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
        mContent = content;
        mReplyUserId = replyUserId;
        mReplyCommentId = replyCommentId;
    }

    @Override
    protected void preStartRequest() {
        putContext(mRequestId, mCreateCommentExtraInfo);
    }

    @Override
    protected Message getMessage() {
        CreateComment.Builder builder = new CreateComment.Builder();
        builder.postid(mPostId);
        builder.threadid(mThreadId);
        builder.requestid(getId().toByteString());

        CommentExtraInfo.Builder infoBuilder = new CommentExtraInfo.Builder();
        infoBuilder.content(mContent);
        // Reply targets are sent only when positive, so 0 or INVALID_USER_ID (-1) leaves both the
        // message field and the extra-info field unset.
        if (mReplyUserId > 0) {
            builder.replyuserid(mReplyUserId);
            infoBuilder.replyUserId(mReplyUserId);
        }
        if (mReplyCommentId > 0) {
            builder.replycommentid(mReplyCommentId);
            infoBuilder.replyCommentId(mReplyCommentId);
        }

        builder.protoinfo(ByteString.of(infoBuilder.build().toByteArray()));

        mCreateCommentExtraInfo = new CreateCommentExtraInfo();
        mCreateCommentExtraInfo.mIds = new ObjectId(mBarId, mThreadId, mPostId);
        // The extra info is built a second time here to get its bytes for the context; both builds
        // serialize the same builder state.
        mCreateCommentExtraInfo.mCommentProtoInfo = infoBuilder.build().toByteArray();

        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 64;
    }

    @Override
    protected int getResponseCommand() {
        return 64;
    }
}
