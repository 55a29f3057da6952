/*
 * Requests one page of the users who liked a thread. With START_DEFAULT the cursor is left out.
 * Any other start sends a cursor with that start and a page size of 20. Each message build also
 * stores a ContextObj under mRequestId, holding the thread id and whether the start was the
 * default. Command 81 is used in both directions.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

public class GetThreadLikeListRequest extends TCPBarRequest {
    private long mThreadId;
    private int mStart;
    private int mCount;

    private GetThreadLikeListRequest(long threadId, int start, int count) {
        mThreadId = threadId;
        mStart = start;
        mCount = count;
    }

    public static final int START_DEFAULT = -1;

    public GetThreadLikeListRequest(long threadId, int start) {
        this(threadId, start, 20);// only download 20 likers for one time
    }

    @Override
    protected Message getMessage() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        if (mStart != START_DEFAULT) {
            CursorInfo.Builder cursorBuilder = new CursorInfo.Builder();
            cursorBuilder.start(mStart);
            cursorBuilder.size(mCount);
            builder.cursor(cursorBuilder.build());
        }
        builder.objid(mThreadId);
        builder.requestid(getId().toByteString());

        // mNeedSaveDB is true only when the start is START_DEFAULT. For example, start -1 gives
        // true and start 40 gives false.
        ContextObj obj = new ContextObj(mThreadId, mStart == START_DEFAULT);
        putContext(mRequestId, obj);
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 81;
    }

    @Override
    protected int getResponseCommand() {
        return 81;
    }

    /**
     * The value stored as request context, pairing the thread id with the save flag.
     */
    public static class ContextObj {
        public final long mThreadId;
        public final boolean mNeedSaveDB;

        public ContextObj(long threadId, boolean needSaveDB) {
            mThreadId = threadId;
            mNeedSaveDB = needSaveDB;
        }
    }
}
