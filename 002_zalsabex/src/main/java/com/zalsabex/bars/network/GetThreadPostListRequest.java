/*
 * Requests a page of posts in a thread. It always sends a cursor along with the thread id and
 * request id, under command 52 in both directions.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

public class GetThreadPostListRequest extends TCPBarRequest {
    private long mThreadId;
    private int mStartIndex;
    private int mSize;

    public GetThreadPostListRequest(long threadId, int startIndex, int size) {
        mThreadId = threadId;
        mStartIndex = startIndex;
        mSize = size;
    }

    @Override
    protected Message getMessage() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.objid(mThreadId);
        builder.requestid(getId().toByteString());

        // Size starts at 20 and is replaced only by a positive mSize. Start is sent only when it
        // is non-negative. For example, (-1, 0) gives a cursor with size 20 and no start, and (40,
        // 10) gives start 40 and size 10.
        CursorInfo.Builder builder3 = new CursorInfo.Builder();
        builder3.size(20);// default page size
        if (mStartIndex >= 0) {// only for strict limitation [0,1,2,3...]
            builder3.start(mStartIndex);
        }
        if (mSize > 0) {
            builder3.size(mSize);
        }
        CursorInfo cursor = builder3.build();
        builder.cursor(cursor);

        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 52;
    }

    @Override
    protected int getResponseCommand() {
        return 52;
    }
}
