package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.RequestDelUserSavedThread$Builder;
import com.squareup.wire.Message;

/**
 * Removes a thread from the current user's bookmarks.
 */
public class DeleteSavedThreadRequest extends TCPBarRequest {
    private long mThreadId;

    public DeleteSavedThreadRequest(long threadId) {
        mThreadId = threadId;
    }

    @Override
    protected Message getMessage() {
        // The thread id is stored under the request id so the answer can be matched to the thread.
        putContext(mRequestId, Long.valueOf(mThreadId));
        return new RequestDelUserSavedThread$Builder().requestid(getId().toByteString()).threadid(mThreadId).build();
    }

    @Override
    protected int getRequestCommand() {
        // Request and response share command 104.
        return 104;
    }

    @Override
    protected int getResponseCommand() {
        return 104;
    }
}
