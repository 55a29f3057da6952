/*
 * Sends a DelObj message for one post under its thread, with an optional reason as DelExtraInfo
 * bytes. Before sending, it registers an ObjectId with the bar, thread and post ids as context.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public class DeletePostRequest extends TCPBarRequest {
    private long mThreadId, mPostId;
    private int mBarId;
    private String reason;


    public DeletePostRequest(int barId, long threadId, long postId) {
        // A null reason means protoinfo is not set.
        this(barId, threadId, postId, null);
    }

    public DeletePostRequest(int barId, long threadId, long postId, String reason) {
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
        this.reason = reason;
    }

    @Override
    protected Message getMessage() {
        DelObj.Builder builder = new DelObj.Builder();
        // objtid is the post itself and superiorid is its thread, the same parent-child pairing
        // DeleteCommentRequest uses with post and comment.
        builder.objtid(mPostId);
        builder.superiorid(mThreadId);
        builder.requestid(getId().toByteString());
        if (reason != null) {
            builder.protoinfo(ByteString.of(new DelExtraInfo.Builder().reason(reason).build().toByteArray()));
        }
        return builder.build();
    }

    @Override
    protected void preStartRequest() {
        // The bar id is kept only in this context; the message carries just the post and thread
        // ids.
        ObjectId objId = new ObjectId(mBarId, mThreadId, mPostId);
        putContext(mRequestId, objId);
    }

    @Override
    protected int getRequestCommand() {
        return 49;
    }

    @Override
    protected int getResponseCommand() {
        return 49;
    }
}
