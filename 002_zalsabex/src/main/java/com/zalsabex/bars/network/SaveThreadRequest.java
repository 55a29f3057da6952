package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.UserSaveThread$Builder;
import com.squareup.wire.Message;

/**
 * Bookmarks a thread for the current user; the server answers with the time it saved it.
 */
public class SaveThreadRequest extends TCPBarRequest {
    private long mThreadId;

    /** The save time is the server's (its answer carries it), so the caller's time is not sent. */
    public SaveThreadRequest(long threadId, long time) {
        mThreadId = threadId;
    }

    @Override
    protected Message getMessage() {
        // The thread id is stored under the request id so the answer can be matched to the thread.
        putContext(mRequestId, Long.valueOf(mThreadId));
        return new UserSaveThread$Builder().requestid(getId().toByteString()).threadid(mThreadId).build();
    }

    @Override
    protected int getRequestCommand() {
        // Request and response share command 102.
        return 102;
    }

    @Override
    protected int getResponseCommand() {
        return 102;
    }
}
