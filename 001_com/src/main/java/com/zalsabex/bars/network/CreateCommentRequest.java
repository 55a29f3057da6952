/*
 * Sends a CreateComment message under command 64 for a post in a thread. getMessage builds the
 * message and also fills mCreateCommentExtraInfo with the bar, thread and post ids plus the
 * serialized comment info. preStartRequest stores that object as context under this request's id,
 * so it carries data only once getMessage has run. The bar id is not sent in the message and is
 * used only for that context.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.CommentExtraInfo$Builder;
import com.zalsabex.bars.protocol.cmd.CreateComment$Builder;
import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public class CreateCommentRequest extends TCPBarRequest
{
    static public final int INVALID_USER_ID = -1;
    private CreateCommentRequest$CreateCommentExtraInfo mCreateCommentExtraInfo;
    private long mThreadId;
    private long mPostId;
    private String mContent;
    private int mReplyUserId;
    private long mReplyCommentId;
    private int mBarId;

    public CreateCommentRequest(int barId, long threadId, long postId, String content, int replyUserId, long replyCommentId)
    {
        super();
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
        mContent = content;
        mReplyUserId = replyUserId;
        mReplyCommentId = replyCommentId;
    }

    @Override
    protected int getRequestCommand()
    {
        return 64;
    }

    @Override
    protected int getResponseCommand()
    {
        return 64;
    }

    @Override
    protected void preStartRequest()
    {
        putContext(mRequestId, mCreateCommentExtraInfo);
    }

    @Override
    protected Message getMessage()
    {
        CreateComment$Builder builder = new CreateComment$Builder();
        builder.postid(mPostId);
        builder.threadid(mThreadId);
        builder.requestid(getId().getValue());

        CommentExtraInfo$Builder infoBuilder = new CommentExtraInfo$Builder();
        infoBuilder.content(mContent);

        // A reply user id is sent only when it is positive, so INVALID_USER_ID or 0 leaves it
        // unset. When it is set, it goes into both the top-level message and the extra info.
        if (mReplyUserId > 0)
        {
            builder.replyuserid(mReplyUserId);
            infoBuilder.replyUserId(mReplyUserId);
        }

        // The replied-to comment id follows the same rule: 0 or below omits it from both places.
        if (mReplyCommentId > 0)
        {
            builder.replycommentid(mReplyCommentId);
            infoBuilder.replyCommentId(mReplyCommentId);
        }
        builder.protoinfo(ByteString.of(infoBuilder.build().toByteArray()));

        mCreateCommentExtraInfo = new CreateCommentRequest$CreateCommentExtraInfo();
        mCreateCommentExtraInfo.mIds = new ObjectId(mBarId, mThreadId, mPostId);
        mCreateCommentExtraInfo.mCommentProtoInfo = infoBuilder.build().toByteArray();

        return builder.build();
    }
}
