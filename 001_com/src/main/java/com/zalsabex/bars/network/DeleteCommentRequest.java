/*
 * Sends a DelObj message under command 68 that names the comment as the object and its post as the
 * superior id. An optional reason is serialized into DelExtraInfo and attached only when it is not
 * null; the three-argument constructor passes null. Before start, an ObjectId holding -1 as bar id
 * plus the thread, post and comment ids is stored as context under this request's id.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo$Builder;
import com.zalsabex.bars.protocol.cmd.DelObj$Builder;
import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public class DeleteCommentRequest extends TCPBarRequest
{
    private long mThreadId;
    private long mPostId;
    private String reason;
    private long mCommentId;

    public DeleteCommentRequest(long threadId, long postId, long commentId, String reason)
    {
        super();
        mThreadId = threadId;
        mPostId = postId;
        mCommentId = commentId;
        this.reason = reason;
    }

    public DeleteCommentRequest(long threadId, long postId, long commentId)
    {
        this(threadId, postId, commentId, null);
    }

    @Override
    protected void preStartRequest()
    {
        super.preStartRequest();
        // The bar id is -1 because this request is never given one; the thread id appears only in
        // this context, not in the message.
        putContext(getId(), new ObjectId(-1, mThreadId, mPostId, mCommentId));
    }

    @Override
    protected Message getMessage()
    {
        DelObj$Builder builder = new DelObj$Builder();
        builder.superiorid(mPostId);
        builder.objtid(mCommentId);
        builder.requestid(getId().getValue());
        if (reason != null)
        {
            builder.protoinfo(ByteString.of(new DelExtraInfo$Builder().reason(reason).build().toByteArray()));
        }
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 68;
    }

    @Override
    protected int getResponseCommand()
    {
        return 68;
    }

}
