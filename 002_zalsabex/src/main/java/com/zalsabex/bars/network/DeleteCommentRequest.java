/*
 * Sends a DelObj message for one comment, with its post as superior id, its own id as objtid, and
 * an optional reason packed as DelExtraInfo bytes. Before sending, it registers an ObjectId with
 * the thread, post and comment ids as context.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public class DeleteCommentRequest extends TCPBarRequest {
    private long mThreadId, mPostId, mCommentId;
    private String reason;


    public DeleteCommentRequest(long threadId, long postId, long commentId) {
        // The three-argument form passes a null reason, which skips protoinfo.
        this(threadId, postId, commentId, null);
    }

    public DeleteCommentRequest(long threadId, long postId, long commentId, String reason) {
        mThreadId = threadId;
        mPostId = postId;
        mCommentId = commentId;
        this.reason = reason;
    }

    @Override
    protected void preStartRequest() {
        super.preStartRequest();
        // -1 fills the bar slot, since this class is given no bar id.
        ObjectId objId = new ObjectId(-1, mThreadId, mPostId, mCommentId);
        putContext(getId(), objId);
    }

    @Override
    protected Message getMessage() {
        DelObj.Builder builder = new DelObj.Builder();
        // The thread id goes only into the context, not into the message.
        builder.superiorid(mPostId);
        builder.objtid(mCommentId);
        builder.requestid(getId().toByteString());
        if (reason != null) {
            builder.protoinfo(ByteString.of(new DelExtraInfo.Builder().reason(reason).build().toByteArray()));
        }
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 68;
    }

    @Override
    protected int getResponseCommand() {
        return 68;
    }
}
