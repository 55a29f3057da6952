/*
 * Asks for a short comment list of one post. Only the post id and this request's id are sent,
 * while the bar, thread and post ids are kept as context under the request id for handling the
 * reply.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.callsignal.FramedPacket;

public class GetPostCommentListBriefRequest extends TCPBarNetworkRequest {

    private int mBarId;
    private long mThreadId, mPostId;

    public GetPostCommentListBriefRequest(int barId, long threadId, long postId) {
        // No subscriber is passed to the base class.
        super();
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestObjectList.Builder b = new RequestObjectList.Builder();
        b.objid(mPostId);
        b.requestid(mRequestId.toByteString());

        ObjectId id = new ObjectId(mBarId, mThreadId, mPostId);
        putContext(mRequestId, id);

        return new FramedPacket(163, 67, b.build().toByteArray());
    }
}
