/*
 * Asks for information on specific comments of one post. The post id goes into superiorid and each
 * comment id becomes an ObjectInfo holding only objid; the full-check flag and this request's id
 * are then added. Before framing, getNetworkPacket stores an ObjectId under the request id as
 * context, so the reply can be tied back to the post and, in one case, to a single comment.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class GetCommentInfoRequest extends TCPBarNetworkRequest {

    private long postId;
    private List<Long> commentIds;

    private boolean mNeedFullCheck = false;

    /**
     * Without a callback: the reply reaches the screens through the event the comment info
     * processor posts.
     */
    public GetCommentInfoRequest(long postId, List<Long> commentIds) {
        this(postId, commentIds, (MainThreadSubscriber) null);
    }

    public GetCommentInfoRequest(long postId, List<Long> commentIds, MainThreadSubscriber subscriber) {
        super(subscriber);
        this.postId = postId;
        this.commentIds = commentIds;
        this.mNeedFullCheck = false;
    }

    public GetCommentInfoRequest(long postId, List<Long> commentIds, boolean needFullCheck, MainThreadSubscriber subscriber) {
        super(subscriber);
        this.postId = postId;
        this.commentIds = commentIds;
        this.mNeedFullCheck = needFullCheck;
    }

    @Override
    protected String getResponseEvent() {
        return "get_comment_info_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        builder.superiorid(postId);

        List<ObjectInfo> objinfos = new ArrayList<>();
        // A null or empty id list still sends a message, just with no objects.
        if (commentIds != null && commentIds.size() > 0) {
            ErrorLogger.debug("commentIds=" + commentIds.toString());

            for (Long commentId : commentIds) {
                objinfos.add(new ObjectInfo.Builder()
                        .objid(commentId)
                        .build());
            }
        }

        builder.objs(objinfos);
        builder.requestid(getId().toByteString());
        builder.needfullcheck(mNeedFullCheck);

        // Stays -1 unless full check is on and exactly one id is given. With needFullCheck true
        // and ids [42] the context is ObjectId(-1, -1, postId, 42), while [42, 43], or full check
        // off, leave -1.
        long singleCommentId = -1;
        if (mNeedFullCheck) {
            /* only set for a single comment */
            if (commentIds != null && commentIds.size() == 1) {
                singleCommentId = commentIds.get(0);
            }
        }

        ObjectId objectId =  new ObjectId(-1, -1, postId, singleCommentId);

        putContext(mRequestId, objectId);

        return new FramedPacket(163, 65, builder.build().toByteArray());
    }
}
