/*
 * Asks for one page of comments on a post, with the post id as objid and a cursor of page size 50.
 * The message is tagged with this request's id before framing.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

public class GetPostCommentListRequest extends TCPBarNetworkRequest {

    /**
     * Define initial cursor start value
     */
    private static final int INITIAL_START = 0;

    private long mPostId;
    /**
     * Any int is accepted here without checks.
     */
    private int mStart;

    public GetPostCommentListRequest(long postId, int start) {
        this(postId, start, (MainThreadSubscriber) null);
    }

    public GetPostCommentListRequest(long postId, int start, MainThreadSubscriber subscriber) {
        super(subscriber);
        mPostId = postId;
        mStart = start;
    }

    @Override
    protected String getResponseEvent() {
        return "get_comment_list_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.requestid(getId().toByteString());
        builder.objid(mPostId);

        CursorInfo.Builder cursor = new CursorInfo.Builder();
        cursor.size(50);
        // The start is set only when it differs from 0. Start 0 sends a cursor with just size 50,
        // while start 50 sends size 50 and start 50; negative values are passed through.
        if (mStart != INITIAL_START) {
            cursor.start(mStart);
        }
        builder.cursor(cursor.build());

        return new FramedPacket(163, 66, builder.build().toByteArray());
    }
}
