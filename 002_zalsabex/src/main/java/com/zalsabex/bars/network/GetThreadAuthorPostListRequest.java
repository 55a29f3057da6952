/*
 * Requests the posts in one thread that belong to a given owner. It sends the thread id as
 * threadid, the author id as ownerid, and the request id, all under command 56 in both directions.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.RequestGetThreadOwnerPosts;
import com.squareup.wire.Message;

public class GetThreadAuthorPostListRequest extends TCPBarRequest {
    private long mThreadId;
    /**
     * Goes out in the ownerid field of the message.
     */
    private int mAuthorId;

    public GetThreadAuthorPostListRequest(long threadId, int authorId) {
        mThreadId = threadId;
        mAuthorId = authorId;
    }

    @Override
    protected Message getMessage() {
        RequestGetThreadOwnerPosts.Builder builder = new RequestGetThreadOwnerPosts.Builder();
        builder.threadid(mThreadId);
        builder.ownerid(mAuthorId);
        builder.requestid(getId().toByteString());
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 56;
    }

    @Override
    protected int getResponseCommand() {
        return 56;
    }
}
